/*
 * Shows a live camera preview on a TextureView through the legacy android.hardware.Camera API, and
 * wraps photo capture, video recording, zoom, flash, exposure, white balance, scene mode and
 * tap-to-focus. The camera opens when the surface texture becomes available and is released when
 * the texture is destroyed. Most controls read the current Camera.Parameters, change one setting
 * and write them back, and return early while no camera is open. Preview size, picture size and
 * zoom level live in fields that openCamera reapplies on every reopen: after each photo, in reset,
 * and in switchCamera. Recording unlocks the camera for a MediaRecorder that is prepared on the
 * caller's thread and started in an AsyncTask; stopRecord locks the camera again.
 */
package com.belrorel.tinyscope.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.utils.FileUtil;
import com.belrorel.tinyscope.utils.picture.DisplayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TextureCameraPreview extends TextureView implements TextureView.SurfaceTextureListener, Camera.PictureCallback, Camera.ShutterCallback {

    /**
     * Target exposure compensation in EV used by setBestExposure: the low value when the flash
     * light is on, the high value otherwise.
     */
    private static final float MAX_EXPOSURE_COMPENSATION = 1.5f;
    private static final float MIN_EXPOSURE_COMPENSATION = 0.5f;
    private Camera mCamera;
    /**
     * Camera id passed to Camera.open; changed only by switchCamera.
     */
    private int index ;
    /**
     * Last Parameters snapshot read by several methods and the focus callbacks; each caller reads
     * it fresh before use.
     */
    private Camera.Parameters mParameters;

    private MediaRecorder mMediaRecorder;

    private boolean isRecording=false;

    /**
     * Requested flash state; the turn* methods check and flip it before touching the hardware, so
     * it can read true even when the device has no torch mode.
     */
    private boolean isCurFlashLightOn=false;
    /**
     * Zoom level reapplied by openCamera, so zoom survives the camera reopen that follows every
     * photo.
     */
    private int mCurZoomValue = 0;

    private Rect mFocusRect = null;
    /**
     * Output path set by takePicture and read later by onPictureTaken, which runs asynchronously.
     */
    private String mCurPath;

    private Camera.Size mCurPreviewSize;

    private Camera.Size mCurPictureSize;

    /**
     * Surface handed to setPreviewTexture; it must be set before openCamera can show a preview.
     */
    private SurfaceTexture mSurface;

    private OnStartVideoListener onStartVideoListener;

    private OnPictureTakenListener onPictureTakenListener;

    private OnPreparedListener mOnPreparedListener;

    public interface OnPreparedListener{
        void onPrepared();
    }

    public void setOnPreparedListener(OnPreparedListener mOnPreparedListener) {
        this.mOnPreparedListener = mOnPreparedListener;
    }

    public TextureCameraPreview(Context context) {
        this(context,null);
    }

    public TextureCameraPreview(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TextureCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        index = 0;
        isRecording = false;
        isCurFlashLightOn = false;
        mCurZoomValue = 0;
        mFocusRect = null;
        // Registering itself means the camera opens only once the TextureView has a surface.
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = surface;
        // onPrepared fires even if the open failed and mCamera stayed null.
        openCamera();
        if(mOnPreparedListener!=null){
            mOnPreparedListener.onPrepared();
        }
    }

    /**
     * Picks the supported preview size whose height/width ratio is closest to the screen's
     * width/height ratio. Camera sizes are landscape while the display is rotated 90 degrees,
     * hence the swapped ratio. Example: on a 1080x1920 screen the ratio is 0.5625; 1920x1080 gives
     * a difference of 0, while 1280x960 gives 0.1875, so 1920x1080 wins. On ties the earlier entry
     * is kept, and an empty list returns null.
     */
    private Camera.Size getBestPreviewSize(Camera.Parameters parameters) {
        Camera.Size retSize = null;

        List<Camera.Size> previewSizesList = parameters.getSupportedPreviewSizes();
        float screenRatio = (float)DisplayUtils.getScreenWidth()/DisplayUtils.getScreenHeight();
        float prevDval = 100;
        for (Camera.Size size: previewSizesList) {
            float dval = Math.abs(((float)size.height/(float)size.width)-screenRatio);
            if (dval<prevDval) {
                retSize = size;
                prevDval = dval;
            }
        }

        return retSize;
    }
    public Camera.Size getCurPreviewSize(){
        return mCurPreviewSize;
    }

    /**
     * Resizes this view, and the root view, so the preview keeps its aspect ratio at the current
     * width.
     */
    private void setSuitableParams() {
        ViewGroup.LayoutParams layoutParams =  getLayoutParams();
        if(layoutParams==null){
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Integer math, multiplication first. Example: preview 1920x1080 at a measured width of
        // 1080 gives 1920*1080/1080 = 1920. A view not yet measured yields height 0.
        layoutParams.height = mCurPreviewSize.width*getMeasuredWidth()/mCurPreviewSize.height;

        ViewGroup.LayoutParams finalLayoutParams = layoutParams;
        // Posted so the layout change runs on the UI thread after the current callback; the root
        // height is recomputed there from the measured width at that moment.
        post(new Runnable() {
            @Override
            public void run() {
                if(finalLayoutParams !=null) {
                    setLayoutParams(finalLayoutParams);
                }
                ViewGroup.LayoutParams lp = getRootView().getLayoutParams();
                lp.height = mCurPreviewSize.width*getMeasuredWidth()/mCurPreviewSize.height;
                getRootView().setLayoutParams(lp);
            }
        });

    }

    private void openCamera() {
        mCamera = getCameraInstance(getContext(),index);
        if(mCamera!=null){
            Camera.Parameters parameters = mCamera.getParameters();
            // Rotates the preview 90 degrees for portrait display.
            mCamera.setDisplayOrientation(90);//surface放置的角度
            // Preview and picture sizes are chosen on the first open and again after switchCamera.
            // Other reopens reuse them.
            if(mCurPreviewSize ==null){
                mCurPreviewSize = getBestPreviewSize(parameters);
                setSuitableParams();
            }
            if(mCurPictureSize ==null){
                mCurPictureSize = getMaxSupportPictureSize(parameters);
            }
            Log.d("openCamera", "openCamera use preview size " +
                    "width:"+ mCurPreviewSize.width +";" +
                    "height:"+ mCurPreviewSize.height);
            Log.d("openCamera", "openCamera use picture size " +
                    "width:"+ mCurPictureSize.width +";" +
                    "height:"+ mCurPictureSize.height);
            // Every reopen pushes the cached sizes and zoom back into fresh parameters, because a
            // newly opened camera starts with its defaults.
            parameters.setPreviewSize(mCurPreviewSize.width, mCurPreviewSize.height);
            parameters.setPictureSize(mCurPictureSize.width, mCurPictureSize.height);
            parameters.setZoom(mCurZoomValue);
            mCamera.setParameters(parameters);
            // A failure here leaves the camera open but without a preview; the user gets only a
            // toast.
            try {
                mCamera.setPreviewTexture(mSurface);
                mCamera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "Error setting camera preview:"+e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the widest supported picture size; on equal widths the first listed wins. An empty
     * list makes get(0) throw.
     */
    private Camera.Size getMaxSupportPictureSize(Camera.Parameters parameters) {
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        Camera.Size maxPictureSize = pictureSizeList.get(0);
        for (Camera.Size picSize : pictureSizeList) {
            if (maxPictureSize.width < picSize.width) {
                maxPictureSize = picSize;
            }
        }
        return maxPictureSize;
    }


    /**
     * Returns 0 when no camera is open or the query throws, so callers can treat 0 as "no zoom
     * available".
     */
    public int getMaxZoomValue(){

        try {
            if (mCamera == null) {
                return 0;
            }
            if(mCamera.getParameters()==null){
                return 0;
            }

            mParameters = mCamera.getParameters();
            return mParameters.getMaxZoom();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public int getZoomValue(){

        try {
            if (mCamera == null) {
                return 0;
            }
            if(mCamera.getParameters()==null){
                return 0;
            }

            mParameters = mCamera.getParameters();
            return mParameters.getZoom();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Unlike the zoom getters this returns null, not a default, when there is no camera; values
     * are the platform's zoom ratios for each zoom index.
     */
    public List<Integer> getZoomRatios(){
        if (mCamera == null) {
            return null;
        }
        if(mCamera.getParameters()==null){
            return null;
        }

        mParameters = mCamera.getParameters();
        return mParameters.getZoomRatios();

    }

    /**
     * Same widest-first selection as getMaxSupportPictureSize, applied to preview sizes.
     */
    private Camera.Size getMaxSupportPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        Camera.Size maxPreviewSize = previewSizeList.get(0);
        for (Camera.Size previewSize : previewSizeList) {
            if (maxPreviewSize.width < previewSize.width) {
                maxPreviewSize = previewSize;
            }
        }
        return maxPreviewSize;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * The camera is released before returning true, which lets TextureView release the
     * SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        
    }

    /**
     * stopPreview comes before release; nulling the field is what makes the other methods' null
     * checks skip their work afterwards.
     */
    private void releaseCamera() {
        if(mCamera!=null){
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Camera.open throws when the id is invalid or the camera is busy; that case yields null plus
     * a toast instead of an exception.
     */
    public static Camera getCameraInstance(Context context, int index) {
        Camera c = null;
        try {
            c = Camera.open(index);
        } catch (Exception e) {
            Toast.makeText(context, IApp.getResString(R.string.error_open_camera_fail),Toast.LENGTH_SHORT).show();
        }
        return c;
    }


    public interface OnPictureTakenListener{
        void onSuccess(String path);
        void onFailed(String reason);
    }

    /**
     * Focuses first and captures only when autofocus reports success; this view serves as both the
     * shutter and the JPEG callback, and the raw callback is null. With a null listener only the
     * path is stored and nothing is captured.
     */
    public void takePicture(String path, final OnPictureTakenListener listener){
        try {
            mCurPath = path;
            if (listener != null) {
                onPictureTakenListener = listener;
                if(mCamera==null){
                    listener.onFailed(IApp.getResString(R.string.text_take_photo_fail));
                    return;
                }
                mParameters = mCamera.getParameters();
                mParameters.setFocusMode("auto");
                mCamera.setParameters(mParameters);
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            try {
                                camera.cancelAutoFocus();
                                onPictureTakenListener = listener;
                                if(mCamera!=null) {
                                    Log.e("onPictureTaken", "onPictureTaken start=======");
                                    // Capture is asynchronous; the result arrives in
                                    // onPictureTaken, which reuses mCurPath.
                                    mCamera.takePicture(TextureCameraPreview.this, null, TextureCameraPreview.this);
                                }else {
                                    onPictureTakenListener.onFailed(IApp.getResString(R.string.text_take_photo_fail));
                                }
                            } catch (Exception e) {
                                onPictureTakenListener.onFailed(IApp.getResString(R.string.text_take_photo_fail));
                            }
                        }
                    }
                });

            }
        }catch (Exception e){
            Log.d("take photo fail",e.getMessage());
            // An exception whose message is "autoFocus failed" is logged but not reported to the
            // listener.
            if(!e.getMessage().equals("autoFocus failed")){
                onPictureTakenListener.onFailed(IApp.getResString(R.string.text_take_photo_fail));
            }
        }
    }

    /**
     * The stored zoom changes only when a camera is open, so a call made without one is dropped
     * and not reapplied later.
     */
    public void setZoom(int value) {
        try {
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                mCurZoomValue = value;
                parameters.setZoom(mCurZoomValue);
                mCamera.setParameters(parameters);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts the EV target into whole compensation steps. Example: step 1/6 with the light off
     * gives round(1.5*6) = 9 steps; with the light on, round(0.5*6) = 3. A min and max of 0, or a
     * non-positive step, means compensation is unsupported.
     */
    public void setBestExposure() {
        // 0.5 with the flash light on, 1.5 otherwise
        boolean isLightOpen = isCurFlashLightOn;
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        int minExposure = parameters.getMinExposureCompensation();
        int maxExposure = parameters.getMaxExposureCompensation();
        float step = parameters.getExposureCompensationStep();
        Log.e("l","best Exposure:step:"+step);
        if ((minExposure != 0 || maxExposure != 0) && step > 0.0f) {
            float targetCompensation =isLightOpen ? MIN_EXPOSURE_COMPENSATION : MAX_EXPOSURE_COMPENSATION;
            int compensationSteps = Math.round(targetCompensation / step);
            // Computed before clamping, so the logged EV is the unclamped target.
            float actualCompensation = step * compensationSteps;
            // Clamp value:
            compensationSteps = Math.max(Math.min(compensationSteps, maxExposure), minExposure);
            if (parameters.getExposureCompensation() == compensationSteps) {
                Log.i("", "Exposure compensation already set to " + compensationSteps + " / " + actualCompensation);
            } else {
                Log.i("", "Setting exposure compensation to " + compensationSteps + " / " + actualCompensation);
                parameters.setExposureCompensation(compensationSteps);
            }
        } else {
            Log.i("", "Camera does not support exposure compensation");
        }
        mCamera.setParameters(parameters);

    }

    public void setWihteBalance(String wihteBalance){
        if(mCamera==null){
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setWhiteBalance(wihteBalance);
        mCamera.setParameters(parameters);
    }
    public void setSceneMode(String sceneMode){
        if(mCamera==null){
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setSceneMode(sceneMode);
        mCamera.setParameters(parameters);
    }

    /**
     * Maps value on a 0..100 scale onto the compensation range. Here maxExposure holds the minimum
     * and minExposure the maximum. Example: range -12..12 gives amplitude 24; value 50 gives -12 +
     * 50*0.24 = 0, and value 100 gives 12. The result is capped at the maximum only.
     */
    public void setExposure(int value){

        if(mCamera==null){
            return;
        }
        Log.e("printWhiteBalance", "printWhiteBalance:before value:::"+value);

        Camera.Parameters parameters = mCamera.getParameters();
        int maxExposure = parameters.getMinExposureCompensation();
        int minExposure = parameters.getMaxExposureCompensation();
        int amplitude = minExposure - maxExposure;
        // The int cast truncates toward zero, so fractional levels round toward 0.
        int curLevel = (int) (maxExposure + value*(amplitude/100f));

        curLevel  =  curLevel >minExposure?minExposure:  curLevel;
        Log.e("printWhiteBalance", "printWhiteBalance:after value:::"+curLevel);

        parameters.setExposureCompensation(curLevel);
        mCamera.setParameters(parameters);
    }


    /**
     * Null when no camera is open; otherwise the platform list, which may itself be null.
     */
    public List<String> getSupportedWhiteBalance(){
        if(mCamera==null){
            return null;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        return  parameters.getSupportedWhiteBalance();
    }

    public List<String> getSupportedSceneModes(){
        if(mCamera==null){
            return null;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        return  parameters.getSupportedSceneModes();
    }


    /**
     * Logs the supported white balance and antibanding modes and the compensation range.
     */
    public void printWhiteBalance(){

        if(mCamera==null){
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> whiteBalanceList = parameters.getSupportedWhiteBalance();
        for(String whiteBalance : whiteBalanceList){
            Log.e("printWhiteBalance", "printWhiteBalance:"+whiteBalance);
        }

        List<String> antibandingList = parameters.getSupportedAntibanding();
        for(String item : antibandingList){
            Log.e("printWhiteBalance", "supportAntibanding:"+item);
        }

        int exposureMax=parameters.getMaxExposureCompensation();
        int exposureMin=parameters.getMinExposureCompensation();

        Log.e("printWhiteBalance", "max exposure:"+exposureMax+";min exposure:"+exposureMin);

    }

    /**
     * Steps zoom by 5 and caps it at the maximum. Example: zoom 28 with max 30 becomes 33, then
     * 30. The new value is also cached for reopen.
     */
    public void zoomIn() {
        if(mCamera==null){
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            int maxZoom = parameters.getMaxZoom();
            int curZoom = parameters.getZoom();
            int newZoom= curZoom + 5;
            newZoom = newZoom <=maxZoom? newZoom : maxZoom;
            parameters.setZoom(newZoom);
            mCamera.setParameters(parameters);
            mCurZoomValue = newZoom;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Steps zoom down by 5 with a floor of 0. Example: 3 becomes -2, then 0.
     */
    public void zoomOut() {
        if(mCamera==null){
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            int maxZoom = parameters.getMaxZoom();
            int curZoom = parameters.getZoom();
            int newZoom= curZoom - 5;
            newZoom = newZoom <0?0: newZoom;
            parameters.setZoom(newZoom);
            mCurZoomValue = newZoom;
            mCamera.setParameters(parameters);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any running recording is stopped first, because the recorder holds the unlocked camera.
     * Clearing the cached sizes makes openCamera choose sizes for the new camera.
     */
    public void switchCamera(int index) {
        if(isRecording){
            stopRecord();
        }
        releaseCamera();

        this.index = index;
        mCurPreviewSize = null;
        mCurPictureSize = null;
        openCamera();

    }

    /**
     * Builds a centered focus area of half-width focusType*10 in camera space. Example: 5 gives
     * (-50,-50,50,50), and 0 is treated as 1, giving (-10,-10,10,10). The area gets weight 1000
     * and is applied only where the device supports focus areas.
     */
    public void focus(int focusType) {
        int focusRadius = focusType;
        if (focusRadius == 0) {
            focusRadius = 1;
        }
        Camera.Parameters mParameters = mCamera.getParameters();
        mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        String mFX = -(focusRadius *10) + "";
        String mFY = -(focusRadius *10)+ "";
        String mSX = (focusRadius *10) + "";
        String mSY = (focusRadius *10)+ "";
        Log.e("focus", "focus area==(" + mFX + "," + mFY + "," + mSX + "," + mSY + ")");
        try {
            Rect focusRect = new Rect(Integer.parseInt(mFX), Integer.parseInt(mFY), Integer.parseInt(mSX), Integer.parseInt(mSY));
            if (mParameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                focusAreas.add(new Camera.Area(focusRect, 1000));
                mParameters.setFocusAreas(focusAreas);
            }
            mCamera.setParameters(mParameters);
        }catch (Exception e){
            Log.e("focus", "focus area== error:" + e.getMessage());
        }
    }

    /**
     * Runs one autofocus pass, then switches to continuous-picture focus. A single device model,
     * matched by Build.MODEL, stays in auto mode instead.
     */
    public void autoFocus() {
        if(mCamera==null){
            return;
        }
        mParameters = mCamera.getParameters();
        mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        mCamera.setParameters(mParameters);
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    // cancelAutoFocus ends the one-shot pass so the focus mode can be changed.
                    camera.cancelAutoFocus();
                    if(!Build.MODEL.equals("KORIDY H30")) {
                        mParameters = camera.getParameters();
                        mParameters.setFocusMode(
                                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        camera.setParameters(mParameters);
                    } else {
                        mParameters = camera.getParameters();
                        mParameters.setFocusMode(Camera.Parameters
                                .FOCUS_MODE_AUTO);
                        camera.setParameters(mParameters);
                    }
                }
            }
        });
    }

    public boolean isFlashLightOn(){
        return isCurFlashLightOn;
    }

    /**
     * The flag is cleared before the hardware check, so an unsupported flash still reads as off
     * afterwards. Flash is turned off only when the mode is not already off and the device lists
     * FLASH_MODE_OFF.
     */
    public void turnLightOff() {
        try {
            if (mCamera == null) {
                return;
            }
            if(!isCurFlashLightOn){
                return;
            }
            isCurFlashLightOn=false;
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters == null) {
                return;
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            String flashMode = parameters.getFlashMode();
            // Check if camera flash exists
            if (flashModes == null) {
                return;
            }
            if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                // Turn off the flash
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(parameters);
                } else {
                    Log.e("test", "FLASH_MODE_OFF not supported");
                }
            }
        }catch (Exception e){}
    }

    /**
     * Uses torch mode so the light stays on during preview. The flag is set even when torch is
     * unsupported, and exceptions are swallowed.
     */
    public void turnLightOn() {
        try {
            if (mCamera == null) {
                return;
            }
            if(isCurFlashLightOn){
                return;
            }
            isCurFlashLightOn=true;
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters == null) {
                return;
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            // Check if camera flash exists
            if (flashModes == null) {
                return;
            }
            String flashMode = parameters.getFlashMode();
            if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                // Turn on the flash
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                }
            }
        }catch (Exception e){}
    }
    /**
     * Full release and reopen, with the cached sizes and zoom reapplied.
     */
    public void reset(){
        releaseCamera();
        openCamera();
    }
    /**
     * Saves the JPEG bytes to mCurPath, tags its orientation and then notifies the listener; a
     * save failure reports onFailed instead.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        try {
            FileUtil.saveFile(mCurPath,data);
            setPictureDegreeZero(mCurPath);
            if(onPictureTakenListener!=null) {
                onPictureTakenListener.onSuccess(mCurPath);
            }
        } catch (Exception e) {
            if(onPictureTakenListener!=null){
                onPictureTakenListener.onFailed(IApp.getResString(R.string.text_take_photo_fail));
            }
        }finally {
            releaseCamera();
            openCamera();
            if(isCurFlashLightOn){
                isCurFlashLightOn = false;
                turnLightOn();
                autoFocus();
            }else {
                isCurFlashLightOn = true;
                turnLightOff();
                autoFocus();
            }
        }
    }

    /**
     * Rewrites the EXIF orientation in place on the saved file; an IOException is only logged, and
     * onSuccess still follows.
     */
    private void setPictureDegreeZero(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 将图片方向标记为旋转90度（ORIENTATION_ROTATE_90）
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies scaleX and scaleY through a Matrix; for example, -1 and 1 mirror the image
     * horizontally. The bitmap built with the matrix is returned.
     */
    private Bitmap reversalBitmap(Bitmap bitmap,float scaleX,float scaleY){
        Bitmap backBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        int width = backBitmap.getWidth();
        int height = backBitmap.getHeight();
        Canvas canvas = new Canvas(backBitmap);

        /*
         * createBitmap()方法中定义的参数x+width要小于或等于bitmap.getWidth()，y+height要小于或等于bitmap.getHeight()
         */
        Matrix matrix =new Matrix();
        matrix.postScale(scaleX, scaleY);// 进行缩放
        Bitmap createBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,matrix, true);
        canvas.drawBitmap(createBmp,
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, width, height), null);
        return createBmp;
    }


    /**
     * Order matters: the camera must be unlocked before setCamera, sources set before setProfile,
     * and the output file and orientation hint set before prepare. On failure the recorder is
     * released and the camera relocked so preview can use it again.
     */
    private boolean initMediaRecorder(String path,int displayOrientation) {
        mMediaRecorder = new MediaRecorder();
        if(mCamera!=null) {
            try {
                mCamera.unlock();
                mMediaRecorder.setCamera(mCamera);
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                // The 720p profile supplies the output format, codecs, bitrate and frame size in
                // one call.
                mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_720P));
                mMediaRecorder.setOutputFile(path);
                mMediaRecorder.setOrientationHint(displayOrientation);
                mMediaRecorder.prepare();
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(getContext(),IApp.getResString(R.string.error_prepare_take_video_fail),Toast.LENGTH_SHORT).show();
                releaseMediaRecorder();
                mCamera.lock();
                return false;
            }
            return true;
        }
        return false;

    }

    /**
     * reset before release clears the recorder's configuration; the null field marks that no
     * recorder exists.
     */
    private void releaseMediaRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();   // clear recorder configuration
            mMediaRecorder.release(); // release the recorder object
            mMediaRecorder = null;
        }
    }

    /**
     * Prepares the recorder synchronously and starts it in a background task; onStart is delivered
     * on the UI thread once the task finishes.
     */
    public void startRecord(String path,int displayOrientation,OnStartVideoListener listener){
        onStartVideoListener = listener;
        if (initMediaRecorder(path,displayOrientation)){
            new MediaPrepareTask(listener).execute();
        }else {
            Toast.makeText(getContext(),IApp.getResString(R.string.error_start_take_video),Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Without an active recording this only discards a recorder that may have been prepared but
     * never started. isRecording is cleared on both paths.
     */
    public void stopRecord(){
        if(isRecording) {
            try {
                mMediaRecorder.stop();
                releaseMediaRecorder();
                mCamera.lock();
            }catch (Exception e){
                // stop throws when nothing was recorded yet; the recorder is released and the
                // camera locked all the same.
                e.printStackTrace();
                releaseMediaRecorder();
                mCamera.lock();
            }
            // onStop is called even if stopping threw.
            if (onStartVideoListener != null) {
                onStartVideoListener.onStop();
            }
        }else{
            releaseMediaRecorder();
        }
        isRecording = false;
    }
    public boolean isRecording(){
        return isRecording;
    }

    /**
     * Starts the prepared recorder off the UI thread. It returns true and calls onStart whether or
     * not start succeeded; only isRecording shows the outcome.
     */
    class MediaPrepareTask extends AsyncTask<Void, Void, Boolean> {

        OnStartVideoListener listener;

        MediaPrepareTask(OnStartVideoListener listener){
            this.listener = listener;
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Camera is available and unlocked, MediaRecorder is prepared,
                // now you can start recording
                mMediaRecorder.start();
                isRecording = true;
            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    @Override
    public void onShutter() {

    }

    public interface OnStartVideoListener{
        void onStart();
        void onStop();
    }

    /**
     * Sets a 300-unit focus area and a 450-unit metering area, both of weight 800, around the tap,
     * then runs one autofocus pass. Returns a 400x400 pixel screen rectangle centered on the raw
     * touch point for drawing an indicator. Any exception, including no open camera, returns null.
     */
    public Rect handleFocusMetering(MotionEvent event) {
        try {
            int viewWidth = getWidth();
            int viewHeight = getHeight();

            final Rect rect = calculateTapArea(event.getX(), event.getY(), 1f, viewWidth, viewHeight);
            Rect meteringRect = calculateTapArea(event.getX(), event.getY(), 1.5f, viewWidth, viewHeight);

            // Any running focus pass is cancelled so the new areas take effect.
            mCamera.cancelAutoFocus();
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                focusAreas.add(new Camera.Area(rect, 800));

                parameters.setFocusAreas(focusAreas);
            } else {
                Log.i("x", "focus areas not supported");
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                meteringAreas.add(new Camera.Area(meteringRect, 800));
                parameters.setMeteringAreas(meteringAreas);
            } else {
                Log.i("x", "metering areas not supported");
            }
            // Saved so the single matched device model can return to its previous focus mode after
            // focusing.
            final String currentFocusMode = parameters.getFocusMode();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            mCamera.setParameters(parameters);

            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        try {
                            camera.cancelAutoFocus();
                            if (!Build.MODEL.equals("KORIDY H30")) {
                                mParameters = camera.getParameters();
                                mParameters.setFocusMode(
                                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                                camera.setParameters(mParameters);
                            } else {
                                mParameters = camera.getParameters();
                                mParameters.setFocusMode(currentFocusMode);
                                camera.setParameters(mParameters);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
            float left = event.getRawX()-200;
            float top = event.getRawY()-200;
            float right = event.getRawX()+200;
            float bottom = event.getRawY()+200;
            return new Rect((int)left,(int)top,(int)right,(int)bottom);
        }catch (Exception e){
            return null;
        }

    }

    // Maps the view position to the camera area space (-1000..1000)
    private static Rect calculateTapArea(float x, float y, float coefficient, int viewWidth, int viewHeight) {
        // Example: a 1080x1920 view tapped at (540,480) with coefficient 1 gives areaSize 300 and
        // center (0,-500), so the result is (-150,-650,150,-350). A tap at the right edge maps x
        // to 1000, and clamping shrinks the area to 850..1000.
        float focusAreaSize = (float) Float.valueOf(300 * (coefficient));
        int areaSize = Float.valueOf(focusAreaSize).intValue();
        int left = (int) (x / viewWidth * 2000 - 1000);
        int top = (int) (y / viewHeight * 2000 - 1000);
        RectF rectF = new RectF(clamp(left - areaSize / 2, -1000, 1000), clamp(top - areaSize / 2, -1000, 1000),
                clamp(left + areaSize / 2, -1000, 1000), clamp(top + areaSize / 2, -1000, 1000));
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Bounds x to [min, max]; area edges use -1000 and 1000.
     */
    private static int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }
}
