package com.belrorel.tinyscope.ui.view.photoview;

/**
 * Package-private, so only classes in the photoview package can implement or use it.
 */
interface OnRotateListener {

    /**
     * Callback for when the rotate event occurs
     *
     * @param rotationDegrees the rotation that occurred
     * @param focusX          the focus of the event on the X-Axis
     * @param focusY          the focus of the event on the Y-Axis
     */
    void onRotate(float rotationDegrees, float focusX, float focusY);

}
