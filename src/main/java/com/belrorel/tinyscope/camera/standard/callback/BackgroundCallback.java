/*
 * Turns Handler messages posted by the camera code into calls on a CameraViewCallback, chosen by
 * the message's what flag from CameraConstant. Payloads travel in msg.obj as one of the nested
 * Error, PhotographResult or RecordResult holders, or as a boxed Integer for counters. An error
 * message is logged first; if it carries an exception, that exception is printed and posted to
 * BuglyManager. The error is then mapped by its own flag to a failure callback. As a
 * Handler.Callback, it runs on the looper of the Handler it is attached to.
 */
package com.belrorel.tinyscope.camera.standard.callback;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.belrorel.tinyscope.camera.CameraConstant;
import com.belrorel.tinyscope.camera.utils.Camera2Log;
import com.belrorel.tinyscope.manager.BuglyManager;

/**
 * handleMessage returns true for every message, so the Handler's own handleMessage is never
 * reached. Negative or unrecognised what values are therefore dropped silently.
 */
public class BackgroundCallback implements Handler.Callback {
    /**
     * Receives every dispatched event; it is set once and never null-checked, so it must be
     * non-null whenever a message arrives.
     */
    private CameraViewCallback callback;

    public BackgroundCallback(CameraViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(msg.what < 0){
            return true;
        }

        switch (msg.what){
            case CameraConstant.HANDLER_FLAG_ERROR:{
                // Inside this class, Error names the nested holder, not java.lang.Error; an error
                // message without that payload is ignored.
                if(msg.obj instanceof Error){
                    handleErrorMessage((Error) msg.obj);
                }
                break;
            }
            case CameraConstant.HANDLER_FLAG_CAMERA_PREPARED:{
                callback.onPreviewPrepared();
                break;
            }
            case CameraConstant.HANDLER_FLAG_TAKE_PHOTO_SUCCESS:{
                // A success message without a PhotographResult is reported as a failed photo
                // rather than dropped, e.g. msg.obj == null leads to onTakePhotoFail.
                if(msg.obj instanceof PhotographResult){
                    PhotographResult result = (PhotographResult) msg.obj;
                    callback.onTakePhotoSuccess(result.getPath(), result.getUri(), result.getWatermarkRatio());
                }else {
                    callback.onTakePhotoFail();
                }
                break;
            }
            case CameraConstant.HANDLER_FLAG_START_RECORD_SUCCESS:{
                callback.onStartRecordSuccess();
                break;
            }
            case CameraConstant.HANDLER_FLAG_RECORD_SUCCESS:{
                // Same rule as for photos: a missing or wrong-typed RecordResult becomes
                // onRecordFail.
                if(msg.obj instanceof RecordResult){
                    RecordResult result = (RecordResult) msg.obj;
                    callback.onRecordSuccess(result.getPath(), result.isReachMax());
                }else{
                    callback.onRecordFail();
                }
                break;
            }
            case CameraConstant.HANDLER_FLAG_PROCESS_RECORD_PROGRESS:{
                // msg.obj must be a non-null Integer here, because the cast and auto-unboxing
                // would otherwise throw inside the handler.
                callback.onRecordTimer((Integer)msg.obj);
                break;
            }
            case CameraConstant.HANDLER_FLAG_PHOTOGRAPH_COUNTING_DOWN:{
                callback.onPhotographCountingDown((Integer) msg.obj);
                break;
            }
        }
        return true;
    }

    /**
     * Logging and reporting come before the switch, so they also happen for flags with no matching
     * case, which reach no callback.
     */
    private void handleErrorMessage(Error error){
        Camera2Log.LogD("error : "+error.getMsg());
        Exception e = error.getException();
        if(e != null) {
            e.printStackTrace();
            BuglyManager.postException(e);
        }

        switch (error.getFlag()){
            // The UI gets a fixed generic text here; error.getMsg() is used only for the log line.
            case CameraConstant.ERROR_DEFAULT: {
                callback.onCameraError("error happened", e);
                break;
            }

            case CameraConstant.ERROR_LOAD_CAMERA_CONFIG:{
                callback.onLoadConfigError("load config error", e);
            }
            // a config load failure also reports the preview as failed
            case CameraConstant.ERROR_OPEN_CAMERA:
            case CameraConstant.ERROR_CREATE_PREVIEW:{
                callback.onPreviewFail();
                break;
            }

            case CameraConstant.ERROR_TAKE_PHOTO:{
                callback.onTakePhotoFail();
                break;
            }

            // Start and stop failures map to different callbacks, so a failed start never triggers
            // onRecordFail.
            case CameraConstant.ERROR_START_RECORD:
                callback.onStartRecordFail();
                break;

            case CameraConstant.ERROR_STOP_RECORD:
                callback.onRecordFail();
                break;
        }
    }

    /**
     * Payload for HANDLER_FLAG_ERROR: flag selects the callback, msg is logged, and e may be null.
     */
    public static class Error{
        private int flag;
        private String msg;
        private Exception e;

        public Error(int flag, String msg, Exception e) {
            this.flag = flag;
            this.msg = msg;
            this.e = e;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Exception getException() {
            return e;
        }

        public void setException(Exception e) {
            this.e = e;
        }
    }

    /**
     * Payload for HANDLER_FLAG_TAKE_PHOTO_SUCCESS; all three fields are passed unchanged to
     * onTakePhotoSuccess.
     */
    public static class PhotographResult{
        private String path;
        private Uri uri;
        private float watermarkRatio;

        public PhotographResult(String path, Uri uri, float watermarkRatio) {
            this.path = path;
            this.uri = uri;
            this.watermarkRatio = watermarkRatio;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public float getWatermarkRatio() {
            return watermarkRatio;
        }

        public void setWatermarkRatio(float watermarkRatio) {
            this.watermarkRatio = watermarkRatio;
        }
    }

    /**
     * Payload for HANDLER_FLAG_RECORD_SUCCESS; isReachMax is forwarded with the path to
     * onRecordSuccess.
     */
    public static class RecordResult{
        private String path;
        private boolean isReachMax;

        public RecordResult(String path, boolean isReachMax) {
            this.path = path;
            this.isReachMax = isReachMax;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isReachMax() {
            return isReachMax;
        }

        public void setReachMax(boolean reachMax) {
            isReachMax = reachMax;
        }
    }
}
