/*
 * Callback contract for a whole-scene capture run: a start event, the shown location, each move
 * toward a tile with its row and column, progress, and the outcomes of a finished bitmap, cancel,
 * an error message or a location error flag.
 */
package com.belrorel.cvgccamera.sdk.planet.callback;

import android.graphics.Bitmap;

public interface OnPlanetWholeSceneListener {
    void onWholeSceneStart();

    void onWholeSceneShownLocation(double latitude, double longitude);

    void onWholeSceneMoveToTileStart(double startX, double startY, double endX, double endY, int row, int column);

    void onWholeSceneProgressUpdate(int progress);

    void onWholeSceneSuccess(Bitmap bitmap);

    void onWholeSceneCancel();

    void onWholeSceneError(String error);

    void onWholeSceneLocationError(boolean isLocationError);
}
