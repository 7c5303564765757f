package com.belrorel.cvgccamera.sdk.common;

import android.graphics.Matrix;

/**
 * 预览变换信息
 * <p>
 * The matrix is a view transform in the TextureView sense: the content is taken as stretched over
 * the whole view, and the matrix first restores the bitmap's aspect ratio (fit centre), then zooms
 * about the view centre and shifts by the pan offset. Every change hands a new matrix to the
 * listener.
 */
public class PreviewTransformInfo {

    public enum TouchState {
        None, Drag, Zoom
    }

    public interface OnTransformListener {
        void onMatrixUpdate(Matrix matrix);
    }

    private OnTransformListener listener;

    private int viewWidth, viewHeight;
    private int bitmapWidth, bitmapHeight;
    private float zoom = 1f;
    private float offsetX, offsetY;

    public void setListener(OnTransformListener listener) {
        this.listener = listener;
    }

    public void setBitmapSize(int width, int height) {
        if (bitmapWidth == width && bitmapHeight == height) {
            return;
        }
        bitmapWidth = width;
        bitmapHeight = height;
        update();
    }

    public void setViewSize(int width, int height) {
        if (viewWidth == width && viewHeight == height) {
            return;
        }
        viewWidth = width;
        viewHeight = height;
        update();
    }

    /**
     * Back to zoom 1 with no pan.
     */
    public void init() {
        zoom = 1f;
        offsetX = offsetY = 0;
        update();
    }

    public float getZoom() {
        return zoom;
    }

    /**
     * Zoom below 1 is raised to 1; the pan offset is kept within the zoomed picture.
     */
    public void setZoom(float zoom) {
        this.zoom = Math.max(1f, zoom);
        update();
    }

    /**
     * Moves the zoomed picture by the given view pixels.
     */
    public void translate(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        update();
    }

    /**
     * Width of the picture on screen at zoom 1; the view width while either size is unknown.
     */
    public float getDefaultPreviewWidth() {
        return viewWidth * fitScaleX();
    }

    public float getDefaultPreviewHeight() {
        return viewHeight * fitScaleY();
    }

    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        matrix.setScale(fitScaleX() * zoom, fitScaleY() * zoom, viewWidth / 2f, viewHeight / 2f);
        matrix.postTranslate(offsetX, offsetY);
        return matrix;
    }

    private float fitScale() {
        if (viewWidth <= 0 || viewHeight <= 0 || bitmapWidth <= 0 || bitmapHeight <= 0) {
            return 0;
        }
        return Math.min((float) viewWidth / bitmapWidth, (float) viewHeight / bitmapHeight);
    }

    private float fitScaleX() {
        float scale = fitScale();
        return scale == 0 ? 1f : bitmapWidth * scale / viewWidth;
    }

    private float fitScaleY() {
        float scale = fitScale();
        return scale == 0 ? 1f : bitmapHeight * scale / viewHeight;
    }

    private void update() {
        // The pan may move the picture's edge up to the view's edge, never past it.
        float maxX = Math.max(0, (getDefaultPreviewWidth() * zoom - viewWidth) / 2f);
        float maxY = Math.max(0, (getDefaultPreviewHeight() * zoom - viewHeight) / 2f);
        offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
        offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
        if (listener != null) {
            listener.onMatrixUpdate(getMatrix());
        }
    }
}
