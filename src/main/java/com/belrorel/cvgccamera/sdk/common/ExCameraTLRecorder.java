package com.belrorel.cvgccamera.sdk.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import com.belrorel.cvgccamera.sdk.common.callback.ImgProvider;

/**
 * 延时摄影录像器
 * <p>
 * At rate N one frame is taken from the ImgProvider every N / FRAME_RATE seconds and played back
 * at FRAME_RATE, so the video runs N times faster than real time. Progress stays in real seconds.
 */
public class ExCameraTLRecorder extends ExCameraRecorder {

    private final ImgProvider imgProvider;
    private long interval;

    private final Runnable captureTick = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) {
                return;
            }
            Bitmap bitmap = imgProvider.provideBitmap();
            provideBitmap(bitmap);
            mainHandler.postDelayed(this, interval);
        }
    };

    public ExCameraTLRecorder(Context context, ImgProvider imgProvider, OnRecordListener listener) {
        super(context, listener);
        this.imgProvider = imgProvider;
    }

    public void setup(String path, Size size, int rate) {
        interval = Math.max(1, rate) * 1000L / FRAME_RATE;
        setup(path, size);
    }

    @Override
    protected void onStarted() {
        mainHandler.post(captureTick);
    }

    @Override
    protected long presentationTimeUs(int frameIndex) {
        return frameIndex * 1000000L / FRAME_RATE;
    }

    @Override
    public void stop() {
        mainHandler.removeCallbacks(captureTick);
        super.stop();
    }
}
