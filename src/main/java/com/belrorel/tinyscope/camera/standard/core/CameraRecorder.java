/*
 * Wraps one MediaRecorder that records microphone audio and surface-fed H.264 video into an MPEG-4
 * file, and reports each stage to an OnRecordListener. Callers run setup, take the input surface
 * from getRecorderSurface, then call start or startDelay, and finally call stop. A stop that finds
 * a recording in progress releases the recorder, so the next recording needs setup again. While
 * recording, the object reposts itself on the supplied handler once a second to report elapsed
 * seconds. On Android 10 and above the file is written to a cache path and copied to DCIM when
 * recording stops.
 */
package com.belrorel.tinyscope.camera.standard.core;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.utils.Camera2Log;
import com.belrorel.tinyscope.camera.utils.MediaScanner;
import com.belrorel.tinyscope.camera.utils.OutputUtil;
import com.belrorel.tinyscope.utils.FileUtil;

import java.io.File;

public class CameraRecorder implements Runnable {

    private static final String TAG = "CameraRecorder";

    private OnRecordListener listener;

    private MediaRecorder mediaRecorder;

    private Handler backgroundHandler;
    private MediaScanner mediaScanner;

    /**
     * Elapsed whole seconds, counted by run; reset to zero when a handler-driven recording starts
     * or stops.
     */
    private int recordTime;

    /**
     * Guards start and stop, so a second start, or a stop without a start, does nothing.
     */
    private boolean isRecording = false;

    /**
     * Set only after prepare succeeds; it is the path that stop scans and hands to
     * onRecordSuccess.
     */
    private String videoPath;

    private String cacheVideoPath;

    public CameraRecorder(Context context, OnRecordListener listener) {
        this.listener = listener;
        mediaScanner = new MediaScanner(context);
    }

    /**
     * Reuses an existing recorder or creates one, then resets and configures it in the order
     * MediaRecorder requires: sources before output format, format before encoders and size, and
     * everything before prepare. Success or failure is reported through the given listener rather
     * than by return value or exception; on failure videoPath keeps its previous value.
     */
    public void setup(String videoPath, Size videoSize, int deviceRotation, OnSetupRecorderListener listener) {
        Camera2Log.LogD("video path : " + videoPath + " , size : " + videoSize.toString());
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        // Creates the target's parent folder, so the direct write used below Android 10 can open
        // the file.
        fixPathDir(videoPath);
        // Cache file in the app's cache dir, used as the recording target on Android 10 and above
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheVideoPath = IApp.getAppContext().getExternalCacheDir() + File.separator + new File(videoPath).getName();
        } else {
            cacheVideoPath = IApp.getAppContext().getCacheDir() + File.separator + new File(videoPath).getName();
        }
        try {
            mediaRecorder.reset();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The bit rate is derived from the frame size at the same 24 fps set on the next line,
            // so change both together.
            mediaRecorder.setVideoEncodingBitRate(OutputUtil.calculateBitRate(videoSize, 24));
            mediaRecorder.setVideoFrameRate(24);
            mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
            // Rotation in degrees stored in the MP4 so that players turn the video upright; the
            // frames themselves are not rotated.
            mediaRecorder.setOrientationHint(deviceRotation);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Record into the cache file; it is copied to DCIM when recording stops
                mediaRecorder.setOutputFile(cacheVideoPath);
            } else {
                mediaRecorder.setOutputFile(videoPath);
            }
            mediaRecorder.prepare();
            this.videoPath = videoPath;
            listener.onSetupSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setup: " + e.getMessage());
            listener.onSetupError(e);
        }
    }

    /**
     * Stores the handler even when already recording. The first progress tick comes one second
     * after a successful start. Without a handler, recording still runs but no progress is
     * reported.
     */
    public void start(Handler backgroundHandler) {
        this.backgroundHandler = backgroundHandler;
        if (isRecording) {
            return;
        }
        try {
            if (mediaRecorder != null) {
                mediaRecorder.start();
                isRecording = true;
                if (backgroundHandler != null) {
                    recordTime = 0;
                    backgroundHandler.postDelayed(this, 1000);
                }
                listener.onStartRecordSuccess();
            } else {
                listener.onStartRecordError("media recorder is null", null);
            }
        } catch (Exception e) {
            listener.onStartRecordError("start record error", e);
        }
    }

    /**
     * The same handler runs the delayed start and, afterwards, the progress ticks.
     */
    public void startDelay(Handler backgroundHandler) {
        // Start record after 1 second
        backgroundHandler.postDelayed(() -> start(backgroundHandler), 1000);
    }

    /**
     * isReachMax is only forwarded to onRecordSuccess. Success is reported after the media scan of
     * videoPath completes; if the scan fails, no listener callback is made at all.
     */
    public void stop(final boolean isReachMax) {
        if (!isRecording) {
            return;
        }
        try {
            if (mediaRecorder != null) {
                mediaRecorder.stop();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    // On Android 10 and above the recording exists only in the cache file, so it
                    // must reach DCIM before the scan.
                    boolean isCopySuccess = FileUtil.copyFileToDCIM(cacheVideoPath);
                    if (isCopySuccess) {
                        mediaScanner.scanFile(videoPath, new MediaScanner.ScannerCallback(true, new MediaScanner.OnScannerListener() {
                            @Override
                            public void onScanSuccess() {
                                listener.onRecordSuccess(videoPath, isReachMax);
                            }

                            @Override
                            public void onScanError() {

                            }
                        }));
                    } else {
                        listener.onRecordError("copy video to DCIM error", null);
                    }
                } else {
                    mediaScanner.scanFile(videoPath, new MediaScanner.ScannerCallback(true, new MediaScanner.OnScannerListener() {
                        @Override
                        public void onScanSuccess() {
                            listener.onRecordSuccess(videoPath, isReachMax);
                        }

                        @Override
                        public void onScanError() {

                        }
                    }));
                }
            } else {
                listener.onRecordError("media recorder is null", null);
            }
        } catch (Exception e) {
            listener.onRecordError("stop record error", e);
        } finally {
            // Runs whether stop succeeded or threw: the tick loop is cancelled, the flag is
            // cleared and the recorder is released, so getRecorderSurface returns null until the
            // next setup.
            if (backgroundHandler != null) {
                recordTime = 0;
                backgroundHandler.removeCallbacks(this);
            }
            isRecording = false;
            release();
        }
    }

    private void release() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Null before setup or after a stop; the surface is usable only once prepare has succeeded.
     */
    public Surface getRecorderSurface() {
        return mediaRecorder == null ? null : mediaRecorder.getSurface();
    }

    public boolean isRecording() {
        return isRecording;
    }

    private void fixPathDir(String cachePath) {
        File file = new File(cachePath);
        File parentDir = file.getParentFile();
        if (!parentDir.exists() || !parentDir.isDirectory()) {
            parentDir.mkdirs();
        }
    }

    /**
     * Progress tick: after three ticks the listener has received 1, 2 and 3. Reposting itself
     * keeps the loop going until stop removes it.
     */
    @Override
    public void run() {
        recordTime++;
        listener.onRecordProgress(recordTime);
        backgroundHandler.postDelayed(this, 1000);
    }

    public interface OnRecordListener {
        void onRecordSuccess(String videoPath, boolean isReachMax);
        void onRecordError(String tag, Exception e);
        void onStartRecordSuccess();
        void onStartRecordError(String tag, Exception e);
        void onRecordProgress(int seconds);
    }

    public interface OnSetupRecorderListener {
        void onSetupSuccess();
        void onSetupError(Exception e);
    }
}
