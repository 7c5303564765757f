/*
 * Drives a Molink camera through a state machine kept in curState (Free, Prepared, Previewing,
 * Retrying) and passes its events to a single OnCommandListener. startPreview creates the native
 * camera and starts the frame loop. Each loop tick pulls one frame, mirrors it if the saved
 * preferences ask for it, and posts it to the Handler, which updates the view and the listener. A
 * failed start, or 120 null frames in a row, calls retryPreview. That method stops preview, marks
 * the state Retrying and runs startPreview again two seconds later. Parameter setters stage a
 * value on its config object, send it to the native component and commit it only on success; until
 * the shared MlCameraSetting is initialised they return false, 0 or null.
 */
package com.belrorel.cvgccamera.sdk.molink.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.common.FrameLooper;
import com.belrorel.cvgccamera.sdk.molink.MlCameraConstant;
import com.belrorel.cvgccamera.sdk.molink.MlCameraState;
import com.belrorel.cvgccamera.sdk.molink.config.auto.MlFocusAuto;
import com.belrorel.cvgccamera.sdk.molink.config.base.MlAutoConfig;
import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlFocus;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraParam;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraResolution;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraSP;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraSetting;

/**
 * Molink内核操作指令模块
 *
 * 1. 以单一线程模型实现Molink内核指令控制，并提供相关状态更新回调
 * 2. MlCameraState作为Molink核心状态变量，管理行为贯穿整个SDK
 */
public class MlCameraCommand implements FrameLooper.OnLoopListener, Handler.Callback {
    /**
     * Message codes read in handleMessage. Start, stop and refresh carry a Boolean isRecurrence in
     * obj; retry and load-frame carry nothing.
     */
    private static final int MSG_PREVIEW_START = 100;
    private static final int MSG_PREVIEW_STOP = 101;
    private static final int MSG_PREVIEW_RETRY = 102;
    private static final int MSG_LOAD_FRAME = 103;
    private static final int MSG_REFRESH_PARAM = 104;

    private CameraLogger cameraLogger = MlCameraConstant.GetLogger();
    private Context context;
    private MlCameraView mlCameraView;
    private Handler handler;
    private MlCameraNativeComponent nativeComponent;
    private MlCameraFrameLooper frameLooper;
    private OnCommandListener onCommandListener;

    private MlCameraSetting cameraSetting;

    /**
     * Starts at Free and is written only in updateState, so each real change is logged and
     * reported to the listener once.
     */
    private MlCameraState curState = MlCameraState.Free;
    /**
     * Newest frame after flipping. It is null until the first non-null frame and is kept after
     * preview stops.
     */
    private Bitmap latestBitmap;
    /**
     * Counts consecutive null frames from the native component. It is reset by any good frame, and
     * also at 120, when a retry is triggered.
     */
    private int retryTimes = 0;

    /**
     * 注意：加入等待中状态，用于限制重复调用retry的情况
     */
    private boolean isWaitingRetry = false;
    /**
     * True while a delayed MSG_REFRESH_PARAM is pending, so repeated refreshParam(boolean, long)
     * calls collapse into one message; it is cleared when that message is handled.
     */
    private boolean isWaitingRefreshParam = false;

    /**
     * Handler(Callback) binds to the Looper of the thread that builds this object, so every
     * callback sent from handleMessage runs on that thread.
     */
    public MlCameraCommand(Context context, MlCameraView mlCameraView) {
        this.nativeComponent = MlCameraNativeComponent.getInstance();
        this.context = context;
        this.mlCameraView = mlCameraView;
        this.handler = new Handler(this);
        this.cameraSetting = MlCameraSetting.getInstance();
        this.frameLooper = new MlCameraFrameLooper(this);
    }

    /**
     * 开启预览
     */
    public void startPreview() {
        // Serves both a fresh start and a scheduled retry. Leaving the state at Retrying lets
        // loadFrame treat the next good frame as a recovery and report isRecurrence true.
        nativeComponent.createCamera();
        if (curState != MlCameraState.Retrying) {
            updateState(MlCameraState.Prepared);
        }

        // State is Prepared or Retrying here, never Free, so a failed native start always reaches
        // retryPreview and schedules a new attempt; the frame loop is not started.
        boolean startRet = nativeComponent.startPreview();
        if (startRet) {
            frameLooper.startLoop();
        } else {
            retryPreview();
        }
    }

    /**
     * 关闭预览
     */
    public void stopPreview() {
        stopPreview(false);
    }

    /**
     * 关闭预览
     */
    private void stopPreview(boolean isRecurrence) {
        // Free does nothing. Previewing stops the loop and native preview, posts the stop callback
        // and falls through, so the camera is also closed and the listener sees Prepared and then
        // Free. Prepared and Retrying only close the camera and go to Free, with no stop callback.
        switch (curState) {
            case Free:
                break;
            case Previewing:
                frameLooper.stopLoop();
                nativeComponent.stopPreview();
                updateState(MlCameraState.Prepared);

                Message message = new Message();
                message.obj = isRecurrence;
                message.what = MSG_PREVIEW_STOP;
                handler.sendMessage(message);
            default:
                nativeComponent.closeCamera();
                updateState(MlCameraState.Free);
                break;
        }
    }

    /**
     * 发生预览异常，重启预览
     */
    public void retryPreview() {
        // Returns early while a retry is already scheduled, so a burst of failures queues one
        // restart. It also returns early once the camera is Free, so a stopped camera is not
        // reopened.
        if (isWaitingRetry || curState == MlCameraState.Free) {
            return;
        }
        isWaitingRetry = true;

        // Passing true marks the stop callback as retry-driven. The state becomes Free here and
        // the next line replaces it with Retrying.
        if (curState == MlCameraState.Previewing) {
            stopPreview(true);
        }

        updateState(MlCameraState.Retrying);
        cameraLogger.LogD("retry preview");
        // After 2000 ms handleMessage clears isWaitingRetry and calls startPreview only if the
        // state is still Retrying. A stopPreview in between sets Free and so cancels the restart.
        handler.sendEmptyMessageDelayed(MSG_PREVIEW_RETRY, 2000);
    }

    /**
     * 释放
     */
    public void release() {
        // Removes only pending retry and refresh messages. It neither stops the frame loop nor
        // closes the camera, so stopPreview is still needed for that.
        handler.removeMessages(MSG_PREVIEW_RETRY);
        handler.removeMessages(MSG_REFRESH_PARAM);
    }


    /**
     * 刷新Molink参数列表
     *
     * @param isRecurrence
     * @param delayTime
     */
    public void refreshParam(boolean isRecurrence, long delayTime) {
        // Example: three calls made within the delay post a single message, and the first call's
        // isRecurrence and delay are the ones used.
        if (isWaitingRefreshParam) {
            return;
        }
        isWaitingRefreshParam = true;

        Message message = new Message();
        message.what = MSG_REFRESH_PARAM;
        message.obj = isRecurrence;
        handler.sendMessageDelayed(message, delayTime);
    }

    /**
     * 刷新Molink参数列表
     *
     * @param isRecurrence true：立即执行参数刷新操作
     */
    public void refreshParam(boolean isRecurrence) {
        // Cleared first, so a new delayed refresh can be scheduled even when this call returns
        // early on Free.
        isWaitingRefreshParam = false;
        if (curState == MlCameraState.Free) {
            return;
        }
        cameraSetting.refreshResolutionList();
        // The frame on show gives the current resolution, so the list is complete for the listener.
        if (latestBitmap != null) {
            cameraSetting.refreshCurResolution(latestBitmap.getWidth(), latestBitmap.getHeight());
        }
        // The listener gets the parameter object from the settings callback, paired with this
        // call's isRecurrence flag.
        cameraSetting.refreshParam((param -> {
            if (onCommandListener != null) {
                onCommandListener.onParamUpdate(param, isRecurrence);
            }
        }));
    }

    /**
     * 更新摄像头分辨率
     *
     * @param width  分辨率width
     * @param height 分辨率height
     * @return 更新结果
     */
    public boolean updateResolution(int width, int height) {
        // Only resolutions in the current list are accepted. The native call uses the matching
        // entry's size and its fps, and the method returns false when nothing matches.
        MlCameraResolution.Resolution resolution = cameraSetting.getMlCameraResolution().findResolution(width, height);
        if (resolution == null) {
            return false;
        }
        return nativeComponent.updateResolution(resolution.getWidth(), resolution.getHeight(), resolution.getFps());
    }

    /**
     * 获取自动参数状态控制模块
     *
     * @param paramName
     * @return
     */
    public MlAutoConfig getAutoConfig(String paramName) {
        if (!cameraSetting.isInit()) {
            return null;
        }
        MlCameraParam mlCameraParam = cameraSetting.getMlCameraParam();
        // focusAuto is the only auto parameter. Any other name, or settings that are not yet
        // initialised, gives null.
        switch (paramName) {
            case "focusAuto":
                return mlCameraParam.getFocusAuto();
            default:
                return null;
        }
    }

    /**
     * 获取手动参数管理模块
     *
     * @param paramName
     * @return
     */
    public MlParamConfig getParamConfig(String paramName) {
        if (!cameraSetting.isInit()) {
            return null;
        }
        MlCameraParam mlCameraParam = cameraSetting.getMlCameraParam();
        // Unknown names give null, and so does any name before the settings are initialised.
        switch (paramName) {
            case "brightness":
                return mlCameraParam.getBrightness();
            case "contrast":
                return mlCameraParam.getContrast();
            case "hue":
                return mlCameraParam.getHue();
            case "saturation":
                return mlCameraParam.getSaturation();
            case "sharpness":
                return mlCameraParam.getSharpness();
            case "gain":
                return mlCameraParam.getGain();
            case "focus":
                return mlCameraParam.getFocus();
            default:
                return null;
        }
    }

    /**
     * 设置焦点自动调节
     *
     * @param isAuto
     * @return
     */
    public boolean setFocusAuto(boolean isAuto) {
        if (!cameraSetting.isInit()) {
            return false;
        }
        MlFocusAuto mlFocusAuto = cameraSetting.getMlCameraParam().getFocusAuto();
        // update stages the wanted value, and the native call gets getUpdate() > 0 as its on/off
        // flag. refresh runs only when the native side returns true.
        mlFocusAuto.update(isAuto);
        boolean isOk = nativeComponent.setFocusAuto(mlFocusAuto.getUpdate() > 0);
        if (isOk) {
            mlFocusAuto.refresh();
        }
        return isOk;
    }

    /**
     * 重置焦点自动调节参数
     *
     * @return
     */
    public boolean resetFocusAuto() {
        if (!cameraSetting.isInit()) {
            return false;
        }
        MlFocusAuto mlFocusAuto = cameraSetting.getMlCameraParam().getFocusAuto();
        // Same stage, send and refresh flow as setFocusAuto, except the staged value comes from
        // reset.
        mlFocusAuto.reset();
        boolean isOk = nativeComponent.setFocusAuto(mlFocusAuto.getUpdate() > 0);
        if (isOk) {
            mlFocusAuto.refresh();
        }
        return isOk;
    }

    /**
     * 获取自动焦点状态
     *
     * @return
     */
    public boolean getFocusAuto() {
        return cameraSetting.isInit() && cameraSetting.getMlCameraParam().getFocusAuto().isAuto();
    }

    /**
     * 设置焦点
     *
     * @param newValue 焦点值
     * @return 调节结果
     */
    public boolean setFocus(int newValue) {
        if (!cameraSetting.isInit()) {
            return false;
        }
        MlFocus mlFocus = cameraSetting.getMlCameraParam().getFocus();
        // Stage, send the staged integer, then refresh only if the native call succeeds.
        mlFocus.update(newValue);
        boolean isOk = nativeComponent.setFocus(mlFocus.getUpdate());
        if (isOk) {
            mlFocus.refresh();
        }
        return isOk;
    }

    /**
     * 重置焦点
     *
     * @return
     */
    public boolean resetFocus() {
        if (!cameraSetting.isInit()) {
            return false;
        }
        MlFocus mlFocus = cameraSetting.getMlCameraParam().getFocus();
        mlFocus.reset();
        boolean isOk = nativeComponent.setFocus(mlFocus.getUpdate());
        if (isOk) {
            mlFocus.refresh();
        }
        return isOk;
    }

    /**
     * 获取焦点
     *
     * @return
     */
    public int getFocus() {
        // Returns 0 before the settings are initialised, which a caller cannot tell apart from a
        // real focus value of 0.
        return cameraSetting.isInit() ? cameraSetting.getMlCameraParam().getFocus().getCur() : 0;
    }

    /**
     * 设置亮度
     *
     * @param newValue 亮度值
     * @return 调节结果
     */
    public boolean setBrightness(int newValue) {
        // Brightness, contrast, hue, saturation, sharpness and gain all go through the common
        // setComParam, resetComParam and getComParam helpers with their own config object.
        return setComParam(cameraSetting.getMlCameraParam().getBrightness(), newValue);
    }

    public boolean resetBrightness() {
        return resetComParam(cameraSetting.getMlCameraParam().getBrightness());
    }

    public int getBrightness() {
        return getComParam(cameraSetting.getMlCameraParam().getBrightness());
    }

    /**
     * 设置对比度
     *
     * @param newValue 对比度值
     * @return 调节结果
     */
    public boolean setContrast(int newValue) {
        return setComParam(cameraSetting.getMlCameraParam().getContrast(), newValue);
    }

    public boolean resetContrast() {
        return resetComParam(cameraSetting.getMlCameraParam().getContrast());
    }

    public int getContrast() {
        return getComParam(cameraSetting.getMlCameraParam().getContrast());
    }

    /**
     * 设置色调
     *
     * @param newValue 色调值
     * @return 调节结果
     */
    public boolean setHue(int newValue) {
        return setComParam(cameraSetting.getMlCameraParam().getHue(), newValue);
    }

    public boolean resetHue() {
        return resetComParam(cameraSetting.getMlCameraParam().getHue());
    }

    public int getHue() {
        return getComParam(cameraSetting.getMlCameraParam().getHue());
    }

    /**
     * 设置饱和度
     *
     * @param newValue 饱和度值
     * @return 调节结果
     */
    public boolean setSaturation(int newValue) {
        return setComParam(cameraSetting.getMlCameraParam().getSaturation(), newValue);
    }

    public boolean resetSaturation() {
        return resetComParam(cameraSetting.getMlCameraParam().getSaturation());
    }

    public int getSaturation() {
        return getComParam(cameraSetting.getMlCameraParam().getSaturation());
    }

    /**
     * 设置锐度
     *
     * @param newValue 锐度值
     * @return 调节结果
     */
    public boolean setSharpness(int newValue) {
        return setComParam(cameraSetting.getMlCameraParam().getSharpness(), newValue);
    }

    public boolean resetSharpness() {
        return resetComParam(cameraSetting.getMlCameraParam().getSharpness());
    }

    public int getSharpness() {
        return getComParam(cameraSetting.getMlCameraParam().getSharpness());
    }

    /**
     * 设置gain
     *
     * @param newValue gain值
     * @return 调节结果
     */
    public boolean setGain(int newValue) {
        return setComParam(cameraSetting.getMlCameraParam().getGain(), newValue);
    }

    public boolean resetGain() {
        return resetComParam(cameraSetting.getMlCameraParam().getGain());
    }

    public int getGain() {
        return getComParam(cameraSetting.getMlCameraParam().getGain());
    }

    /**
     * 加载摄像头帧
     *
     * @return
     */
    private boolean loadFrame() {
        // With the camera closed, a loop tick does nothing and reports no frame.
        if (curState == MlCameraState.Free) {
            return false;
        }

        // Example: if the loop ticks 30 times a second, 120 null frames in a row take about four
        // seconds before retryPreview is called; any good frame restarts the count.
        Bitmap bitmap = nativeComponent.getFrame();
        if (bitmap == null) {
            retryTimes++;
            if (retryTimes >= 120) {
                retryTimes = 0;
                retryPreview();
            }
            return false;
        }

        retryTimes = 0;
        latestBitmap = flipBitmap(bitmap);

        // A frame that arrives in Prepared or Retrying is the first frame of a preview. Its start
        // callback carries true only when it ends a retry.
        boolean isFirstFrame = curState == MlCameraState.Prepared || curState == MlCameraState.Retrying;
        if (isFirstFrame) {
            boolean isRecurrence =  curState == MlCameraState.Retrying;
            Message message = new Message();
            message.obj = isRecurrence;
            message.what = MSG_PREVIEW_START;
            handler.sendMessage(message);
        }
        // isFirstFrame is read before the state moves to Previewing, so later frames do not repeat
        // the start callback.
        updateState(MlCameraState.Previewing);

        // Requests a parameter refresh 50 ms after the first frame, and on every frame while the
        // settings are still uninitialised. The pending flag keeps these to one queued message at
        // a time.
        if (isFirstFrame || !cameraSetting.isInit()) {
            refreshParam(true, 50);
        }

        // Resolution, view and listener are updated in handleMessage, using latestBitmap as it is
        // when the message is handled.
        handler.sendEmptyMessage(MSG_LOAD_FRAME);
        return true;
    }

    /**
     * 更新摄像头工作状态并触发回调
     *
     * @param state
     */
    private void updateState(MlCameraState state) {
        // Setting the same state again produces no log and no callback.
        if (curState == state) {
            return;
        }
        cameraLogger.LogD("Molink State update : " + curState + " ==> " + state);
        curState = state;
        if (onCommandListener != null) {
            onCommandListener.onStateUpdate(state);
        }
    }

    /**
     * 镜像Bitmap
     *
     * @param bitmap
     * @return
     */
    private Bitmap flipBitmap(Bitmap bitmap) {
        // The flip flags are read from saved preferences on every frame, so a change applies to
        // the next frame without restarting preview.
        MlCameraSP.Editor editor = MlCameraSP.getEditor(context);
        boolean isFlipHorizontal = editor.isFlipHorizontal();
        boolean isFlipVertical = editor.isFlipVertical();
        if (!isFlipHorizontal && !isFlipVertical) {
            return bitmap;
        }

        // Example: horizontal only gives scale (-1, 1), a left-right mirror; both flags give (-1,
        // -1), which turns the image 180 degrees. Width and height stay the same.
        float scaleX = isFlipHorizontal ? -1 : 1;
        float scaleY = isFlipVertical ? -1 : 1;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap flipBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        return flipBitmap;
    }

    /**
     * 设置常规参数
     *
     * @param paramConfig
     * @param newValue
     * @return
     */
    private boolean setComParam(MlParamConfig paramConfig, int newValue) {
        if (!cameraSetting.isInit()) {
            return false;
        }
        paramConfig.update(newValue);
        // The native side receives the update info for the whole parameter set, not just this one
        // parameter. refresh runs only if that call succeeds.
        boolean isOk = nativeComponent.updateParams(cameraSetting.getMlCameraParam().getUpdateInfo());
        if (isOk) {
            paramConfig.refresh();
        }
        return isOk;
    }

    /**
     * 重置常规参数
     */
    private boolean resetComParam(MlParamConfig paramConfig) {
        if (!cameraSetting.isInit()) {
            return false;
        }
        // Same send-then-refresh flow as setComParam, except the staged value comes from reset.
        paramConfig.reset();
        boolean isOk = nativeComponent.updateParams(cameraSetting.getMlCameraParam().getUpdateInfo());
        if (isOk) {
            paramConfig.refresh();
        }
        return isOk;
    }

    /**
     * 获取常规参数
     */
    private int getComParam(MlParamConfig paramConfig) {
        // Returns 0 before the settings are initialised.
        return cameraSetting.isInit() ? paramConfig.getCur() : 0;
    }

    //******************************region 回调处理******************************

    /**
     * Molink指令触发回调执行
     *
     * @param command
     */
    public void setOnCommandListener(OnCommandListener command) {
        this.onCommandListener = command;
    }

    /**
     * 获取当前Molink工作状态
     *
     * @return
     */
    public MlCameraState getCurState() {
        return curState;
    }

    /**
     * 获取最近帧Bitmap
     *
     * @return
     */
    public Bitmap getLatestBitmap() {
        return latestBitmap;
    }

    /**
     * 判断当前预览状态
     *
     * @return
     */
    public boolean isPreviewing() {
        return curState == MlCameraState.Previewing;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_PREVIEW_START:
                if (onCommandListener != null) {
                    boolean isRecurrence = (boolean) message.obj;
                    onCommandListener.onPreviewStart(isRecurrence);
                }
                break;
            case MSG_PREVIEW_STOP:
                if (onCommandListener != null) {
                    boolean isRecurrence = (boolean) message.obj;
                    onCommandListener.onPreviewStop(isRecurrence);
                }
                break;
                //设计意图在于取出当前的Retry任务，并执行一次重启预览
            case MSG_PREVIEW_RETRY:
                // Cleared before the state check, so a failure inside startPreview can schedule
                // the next retry.
                isWaitingRetry = false;
                if (curState == MlCameraState.Retrying) {
                    startPreview();
                }
                break;
            case MSG_LOAD_FRAME:
                // The current resolution is taken from each frame's size, and the view is resized
                // to match before the bitmap is set.
                cameraSetting.refreshCurResolution(latestBitmap.getWidth(), latestBitmap.getHeight());
                mlCameraView.resize(latestBitmap.getWidth(), latestBitmap.getHeight());
                mlCameraView.setBitmap(latestBitmap);
                if (onCommandListener != null) {
                    onCommandListener.onLoadFrame(latestBitmap);
                }
                break;
            case MSG_REFRESH_PARAM:
                // Runs the immediate refreshParam, which also clears the pending flag.
                boolean isRecurrence = (boolean) message.obj;
                refreshParam(isRecurrence);
                break;
        }
        return false;
    }

    public interface OnCommandListener {
        void onStateUpdate(MlCameraState state);

        void onLoadFrame(Bitmap bitmap);

        void onPreviewStart(boolean isRecurrence);      //isRecurrence 标记本次是否由retry调用引起

        void onPreviewStop(boolean isRecurrence);       //isRecurrence 标记本次是否由retry调用引起

        void onParamUpdate(MlCameraParam mlCameraParam, boolean isRecurred);
    }

    @Override
    public void onStartLoop() {

    }

    @Override
    public void onLooping() {
        // Each loop tick loads at most one frame; the boolean result is not used here.
        System.currentTimeMillis();
        loadFrame();
        System.currentTimeMillis();
    }

    @Override
    public void onStopLoop() {

    }
}
