/*
 * Adapts MlCameraCommand to the shared camera controller base class. It creates the command in
 * init, registers itself as the command's listener, and forwards preview and parameter calls to it
 * one to one. Command events are passed on to a single OnControlListener. Each loaded frame also
 * feeds the inherited frame-rate observer, photo saver or recorder, depending on the current
 * action state. Recording and time-lapse setup take their size from the shared MlCameraSetting and
 * report failure through their listeners when it is unavailable; a preview stop ends any recording
 * in progress.
 */
package com.belrorel.cvgccamera.sdk.molink.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import com.belrorel.cvgccamera.sdk.common.ActionState;
import com.belrorel.cvgccamera.sdk.common.BaseExCamController;
import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.common.TeleFocusHelper;
import com.belrorel.cvgccamera.sdk.molink.MlCameraConstant;
import com.belrorel.cvgccamera.sdk.molink.MlCameraState;
import com.belrorel.cvgccamera.sdk.molink.config.base.MlAutoConfig;
import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraParam;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraResolution;
import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraSetting;

public class MlCameraController extends BaseExCamController<MlCameraView> implements MlCameraCommand.OnCommandListener {
    /**
     * Set in init, not in the constructor. Every forwarding method uses it without a null check,
     * so it must be set before any call.
     */
    private MlCameraCommand mlCameraCommand;
    private OnControlListener onControlListener;

    public MlCameraController(Context context, MlCameraView mlCameraView) {
        super(context, mlCameraView);
    }

    @Override
    protected CameraLogger bindLogger() {
        return MlCameraConstant.GetLogger();
    }

    @Override
    protected TeleFocusHelper bindTeleFocusHelper() {
        return new MlTeleFocusHelper(this);
    }

    @Override
    protected void init() {
        // context and exCameraView are inherited fields. The command uses the context for the flip
        // preferences and the view to show frames.
        mlCameraCommand = new MlCameraCommand(context, exCameraView);
        mlCameraCommand.setOnCommandListener(this);
    }

    /**
     * 开启预览
     */
    public void startPreview() {
        // The photo saver is started after preview start is requested; stopPreview releases it
        // after stopping the command.
        mlCameraCommand.startPreview();
        photoSaver.run();
    }

    /**
     * 关闭预览
     */
    public void stopPreview() {
        mlCameraCommand.stopPreview();
        photoSaver.release();
    }

    /**
     * 释放
     */
    public void release() {
        // Only clears the command's pending retry and refresh messages. Preview and the photo
        // saver are left as they are.
        mlCameraCommand.release();
    }

    /**
     * 设置监听
     *
     * @param onControlListener
     */
    public void setOnControlListener(OnControlListener onControlListener) {
        this.onControlListener = onControlListener;
    }

    /**
     * 获取Molink当前状态
     * @return
     */
    public MlCameraState getCurMlState() {
        return mlCameraCommand.getCurState();
    }

    /**
     * 刷新参数列表
     * @param isRecurrence
     * @param delayTime
     */
    public void refreshParam(boolean isRecurrence, long delayTime) {
        // Delayed refresh; while one is pending, the command ignores further calls.
        mlCameraCommand.refreshParam(isRecurrence, delayTime);
    }

    /**
     * 刷新参数列表
     * @param isRecurrence
     */
    public void refreshParam(boolean isRecurrence) {
        mlCameraCommand.refreshParam(isRecurrence);
    }

    /**
     * 获取自动参数配置
     * @param paramName
     * @return
     */
    public MlAutoConfig getAutoConfig(String paramName) {
        return mlCameraCommand.getAutoConfig(paramName);
    }

    /**
     * 获取手动参数配置
     * @param paramName
     * @return
     */
    public MlParamConfig getParamConfig(String paramName) {
        return mlCameraCommand.getParamConfig(paramName);
    }

    /**
     * 设置自动对焦
     * @param isAuto
     * @return
     */
    public boolean setFocusAuto(boolean isAuto) {
        return mlCameraCommand.setFocusAuto(isAuto);
    }

    /**
     * 重制自动对焦
     * @return
     */
    public boolean resetFocusAuto() {
        return mlCameraCommand.resetFocusAuto();
    }

    /**
     * 获取自动对焦
     * @return
     */
    public boolean getFocusAuto() {
        return mlCameraCommand.getFocusAuto();
    }

    /**
     * 设置焦点
     * @param newValue
     * @return
     */
    public boolean setFocus(int newValue) {
        return mlCameraCommand.setFocus(newValue);
    }

    /**
     * 重置焦点
     * @return
     */
    public boolean resetFocus() {
        return mlCameraCommand.resetFocus();
    }

    /**
     * 获取焦点
     * @return
     */
    public int getFocus() {
        return mlCameraCommand.getFocus();
    }

    /**
     * 设置亮度
     * @param newValue
     * @return
     */
    public boolean setBrightness(int newValue) {
        return mlCameraCommand.setBrightness(newValue);
    }

    /**
     * 重制亮度
     * @return
     */
    public boolean resetBrightness() {
        return mlCameraCommand.resetBrightness();
    }

    /**
     * 获取Brightness
     * @return
     */
    public int getBrightness() {
        return mlCameraCommand.getBrightness();
    }

    /**
     * 设置对比度
     * @param newValue
     * @return
     */
    public boolean setContrast(int newValue) {
        return mlCameraCommand.setContrast(newValue);
    }

    /**
     * 重置对比度
     * @return
     */
    public boolean resetContrast() {
        return mlCameraCommand.resetContrast();
    }

    /**
     * 获取对比度
     * @return
     */
    public int getContrast() {
        return mlCameraCommand.getContrast();
    }

    /**
     * 设置色调
     * @param newValue
     * @return
     */
    public boolean setHue(int newValue) {
        return mlCameraCommand.setHue(newValue);
    }

    /**
     * 重置色调
     * @return
     */
    public boolean resetHue() {
        return mlCameraCommand.resetHue();
    }

    /**
     * 获取色调
     * @return
     */
    public int getHue() {
        return mlCameraCommand.getHue();
    }

    /**
     * 设置饱和度
     * @param newValue
     * @return
     */
    public boolean setSaturation(int newValue) {
        return mlCameraCommand.setSaturation(newValue);
    }

    /**
     * 重置饱和度
     * @return
     */
    public boolean resetSaturation() {
        return mlCameraCommand.resetSaturation();
    }

    /**
     * 获取饱和度
     * @return
     */
    public int getSaturation() {
        return mlCameraCommand.getSaturation();
    }

    /**
     * 设置锐度
     * @param newValue
     * @return
     */
    public boolean setSharpness(int newValue) {
        return mlCameraCommand.setSharpness(newValue);
    }

    /**
     * 重置锐度
     * @return
     */
    public boolean resetSharpness() {
        return mlCameraCommand.resetSharpness();
    }

    /**
     * 获取锐度
     * @return
     */
    public int getSharpness() {
        return mlCameraCommand.getSharpness();
    }


    /**
     * 设置gain
     * @param newValue
     * @return
     */
    public boolean setGain(int newValue) {
        return mlCameraCommand.setGain(newValue);
    }

    /**
     * 重置gain
     * @return
     */
    public boolean resetGain() {
        return mlCameraCommand.resetGain();
    }

    /**
     * 获取gain
     * @return
     */
    public int getGain() {
        return mlCameraCommand.getGain();
    }

    @Override
    protected void onUpdateActionState(ActionState actionState) {
        if (onControlListener != null) {
            onControlListener.onActionStateUpdate(actionState);
        }
    }

    @Override
    protected void onUpdateResolution(int width, int height) {
        // The command's boolean result is dropped, so a size that is not in the resolution list
        // changes nothing and reports nothing.
        mlCameraCommand.updateResolution(width, height);
    }

    /**
     * True only in the Previewing state, which is reached on the first good frame, not when
     * startPreview is called.
     */
    @Override
    public boolean isPreviewing() {
        return mlCameraCommand.isPreviewing();
    }

    //******************************region 照相模块******************************
    @Override
    protected void onTakePhoto(String path) {
        // Queues the path and sets Photographing. The next frame delivered to onLoadFrame is the
        // one handed to the saver, after which the state returns to Normal.
        updateActionState(ActionState.Photographing);
        photoSaver.addTask(path);
        if (onCameraPhotographListener != null) {
            onCameraPhotographListener.onTakePhotoStart();
        }
    }

    //******************************region 录像模块******************************

    /**
     * 设置录像参数
     *
     * @param savePath
     */
    @Override
    protected void onSetupRecord(String savePath) {
        // Setup fails through onRecordStartFail when the settings are unavailable. Otherwise the
        // recorder is sized from the current resolution, which the command refreshes from each
        // frame's size.
        MlCameraSetting mlCameraSetting = MlCameraSetting.getInstance();
        if (!mlCameraSetting.isAvailable()) {
            if (onCameraRecordListener != null) {
                onCameraRecordListener.onRecordStartFail();
            }
            return;
        }

        MlCameraResolution.Resolution curResolution = mlCameraSetting.getMlCameraResolution().getCurResolution();
        Size curSize = new Size(curResolution.getWidth(), curResolution.getHeight());
        exCameraRecorder.setup(savePath, curSize);
    }

    /**
     * 停止录像
     */
    @Override
    protected void onStopRecord() {
        exCameraRecorder.stop();
    }

    //******************************region 定时录像模块******************************

    /**
     * 设置定时录像参数
     *
     * @param savePath
     */
    @Override
    protected void onSetupTLRecord(String savePath, int interval) {
        MlCameraSetting mlCameraSetting = MlCameraSetting.getInstance();
        if (!mlCameraSetting.isAvailable()) {
            if (onCameraTLRecordListener != null) {
                onCameraTLRecordListener.onTLRecordStartFail();
            }
            return;
        }

        // Uses the same size source as normal recording and passes the interval on to the
        // time-lapse recorder.
        MlCameraResolution.Resolution curResolution = mlCameraSetting.getMlCameraResolution().getCurResolution();
        Size curSize = new Size(curResolution.getWidth(), curResolution.getHeight());
        exCameraTLRecorder.setup(savePath, curSize, interval);
    }

    /**
     * 停止定时录像
     */
    @Override
    protected void onStopTLRecord() {
        exCameraTLRecorder.stop();
    }

    //******************************region 堆栈平均******************************

    @Override
    protected void onStartStackAvg(String rootPath) {
        stackAvgOperator.start(rootPath);
    }

    @Override
    protected void onCancelStackAvg() {
        stackAvgOperator.cancel();
    }

    //******************************region Molink回调******************************
    @Override
    public void onObserveFPS(int fps, float error) {
        // Forwards the observer's measured fps and error unchanged.
        if (onControlListener != null) {
            onControlListener.onLoadFPS(fps, error);
        }
    }

    @Override
    public Bitmap provideBitmap() {
        // Returns the command's latest flipped frame, or null before any frame has arrived.
        return mlCameraCommand.getLatestBitmap();
    }

    @Override
    public void onPreviewStart(boolean isRecurred) {
        // The command posts this callback from its first good frame, so frame-rate observation
        // starts then and not at startPreview.
        frameRateObserver.startObserve();
        if (onControlListener != null) {
            onControlListener.onPreviewStart(isRecurred);
        }
    }

    @Override
    public void onPreviewStop(boolean isRecurred) {
        // Any preview stop, including one caused by a retry, ends both normal and time-lapse
        // recording.
        frameRateObserver.stopObserve();
        if (curActionState == ActionState.Recording) {
            stopRecord();
        }

        if (curActionState == ActionState.TLRecording) {
            stopTLRecord();
        }

        if (onControlListener != null) {
            onControlListener.onPreviewStop(isRecurred);
        }
    }

    @Override
    public void onStateUpdate(MlCameraState state) {
        if (onControlListener != null) {
            // Forwards every Molink state change, including the Prepared and then Free pair
            // reported when a running preview stops.
            onControlListener.onMlStateUpdate(state);
        }
    }

    @Override
    public void onLoadFrame(Bitmap bitmap) {
        // Each frame is marked on the frame-rate observer before the listener sees it.
        frameRateObserver.mark();

        if (onControlListener != null) {
            onControlListener.onLoadFrame(bitmap);
        }

        // Only one frame is taken per photo, because Photographing switches back to Normal right
        // after the hand-off. Frames go to exCameraRecorder only in Recording; the time-lapse
        // recorder is not fed from here.
        if (curActionState == ActionState.Photographing) {
            photoSaver.provideFrame(bitmap);
            updateActionState(ActionState.Normal);
        } else if (curActionState == ActionState.Recording) {
            exCameraRecorder.provideBitmap(bitmap);
        }
    }

    @Override
    public void onParamUpdate(MlCameraParam mlCameraParam, boolean isRecurred) {
        if (onControlListener != null) {
            onControlListener.onParamUpdate(mlCameraParam, isRecurred);
        }
    }

    /**
     * 镜头操作回调
     */
    public interface OnControlListener {
        /**
         * Only one listener is held, and setOnControlListener replaces it. Every callback is
         * skipped while it is null.
         */
        void onLoadFPS(int fps, float error);

        void onPreviewStart(boolean isRecurred);

        void onPreviewStop(boolean isRecurred);

        void onActionStateUpdate(ActionState actionState);

        void onMlStateUpdate(MlCameraState mlCameraState);

        void onLoadFrame(Bitmap bitmap);

        void onParamUpdate(MlCameraParam mlCameraParam, boolean isRecurred);
    }
}
