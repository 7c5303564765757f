/*
 * Declares what an ExCam presenter offers beyond BasePresenter: tele focus and tele AF control,
 * photo capture, normal, TL and screen recording, stack-avg start and cancel, and resolution
 * updates. It also passes the host's lifecycle, saved-state and activity-result callbacks through
 * for the implementation to handle.
 */
package com.belrorel.tinyscope.mvp.base;

import android.content.Intent;
import android.os.Bundle;

public interface BaseExCamPresenter extends BasePresenter {
    void onViewCreated();

    void startTeleFocus(boolean isCancel);

    void stopTeleFocus(boolean isUpdateTeleResolution);

    void takePhoto();

    void startRecord();

    void stopRecord();

    void startStackAvg();

    void cancelStackAvg();

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void startTeleAF();

    void stopTeleAF();

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onDestroy();

    void updateResolution(int realWidth, int realHeight);

    void startTLRecord();

    void stopTLRecord();

    void startScreenRecord();

    void stopScreenRecord();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
