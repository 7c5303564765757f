/*
 * setup checks the size on the caller's thread, then prepare builds the encoder and muxer on the
 * worker. Each provideBitmap queues one encode, which feeds an NV12 frame and pulls any ready
 * output into the muxer. stop queues finish, which sends end of stream, drains, releases, and
 * moves or scans the file. Because setup, encode and finish run in submission order on one
 * executor, finish always follows frames already queued. The muxer starts on the first output
 * format or sample, and subclasses may change timing through presentationTimeUs and onStarted.
 */
package com.belrorel.cvgccamera.sdk.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;

import com.belrorel.tinyscope.camera.utils.BitmapUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 外接相机录像器：把一帧帧 Bitmap 编码为 H.264 MP4
 * <p>
 * Frames are converted to NV12 and fed to a MediaCodec encoder, whose output a MediaMuxer writes.
 * From Android Q the file is written to the cache and copied into DCIM when done, as the phone
 * camera's recorder does; before Q it is written to the path itself. Encoding runs on one worker
 * thread and drops frames that arrive while it is busy. All callbacks are posted to the main
 * thread; progress is in seconds since start.
 */
public class ExCameraRecorder {

    /**
     * Used both as the encoder's declared rate and by the time-lapse subclass to space captures
     * and timestamps.
     */
    protected static final int FRAME_RATE = 24;
    /**
     * 8,294,400 pixels; the check is on area, so a 2160 x 3840 portrait frame passes too.
     */
    private static final int MAX_PIXELS = 3840 * 2160;
    /**
     * 10 ms wait for an input buffer, and per output poll at end of stream.
     */
    private static final long TIMEOUT_US = 10000;
    /**
     * With TIMEOUT_US this bounds the end-of-stream wait to about 100 × 10 ms = 1 s of empty
     * polls.
     */
    private static final int EOS_TRIES = 100;

    protected final Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OnRecordListener listener;
    /**
     * A daemon thread, so an unfinished recording never keeps the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ExCameraRecorder");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * At most one frame is in flight; frames offered while it is true are dropped instead of
     * queued.
     */
    private final AtomicBoolean isEncoding = new AtomicBoolean(false);

    private MediaCodec codec;
    private MediaMuxer muxer;
    private MediaCodec.BufferInfo bufferInfo;
    private int trackIndex;
    private boolean isMuxerStarted;
    /**
     * Counts samples really written, which finish uses to decide success; frameIndex counts frames
     * queued to the encoder.
     */
    private int writtenFrames;
    private int frameIndex;
    private int width, height;
    private String videoPath, outputPath;
    private long startTime;
    private long startNanos;
    private int progress;

    /**
     * Written on the worker in setup and on the caller's thread in stop, and read on both, hence
     * volatile.
     */
    protected volatile boolean isRecording = false;

    /**
     * Ticks are scheduled against startTime rather than the last tick: the first runs at startTime
     * + 1000 and reports 1, then the next is set for startTime + 2000, so delays do not add up.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) {
                return;
            }
            listener.onProgress(++progress);
            mainHandler.postAtTime(this, startTime + (progress + 1) * 1000L);
        }
    };

    public ExCameraRecorder(Context context, OnRecordListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setup(String path, Size size) {
        // A second setup during a recording is ignored without any callback.
        if (isRecording) {
            return;
        }
        // Sizes below 2 are refused so the even rounding below can never reach 0.
        if (size == null || size.getWidth() < 2 || size.getHeight() < 2 || size.getWidth() * size.getHeight() > MAX_PIXELS) {
            mainHandler.post(() -> listener.onStartError(BaseExCamController.RecordErrorType.SIZE));
            return;
        }
        executor.execute(() -> {
            try {
                // Rounds down to even sizes because NV12 halves chroma in both directions: 1081
                // becomes 1080.
                prepare(path, size.getWidth() & ~1, size.getHeight() & ~1);
                // Timing starts after the encoder is ready; uptimeMillis matches the clock that
                // Handler.postAtTime uses.
                startTime = SystemClock.uptimeMillis();
                startNanos = System.nanoTime();
                progress = 0;
                // Set before posting, so the listener and onStarted already see a running
                // recorder.
                isRecording = true;
                mainHandler.post(() -> {
                    listener.onStartSuccess();
                    mainHandler.postAtTime(progressTick, startTime + 1000);
                    onStarted();
                });
            } catch (Exception e) {
                // Frees whatever prepare managed to create before it threw.
                releaseCodec();
                mainHandler.post(listener::onStartFail);
            }
        });
    }

    /**
     * Called on the main thread once recording has started.
     */
    protected void onStarted() {
    }

    /**
     * Fields are reset here so one recorder can be reused for successive recordings.
     */
    private void prepare(String path, int width, int height) throws Exception {
        this.width = width;
        this.height = height;
        this.videoPath = path;
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q the file is written to the cache under the requested file name and copied to
            // DCIM in finish.
            File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            outputPath = new File(cacheDir, file.getName()).getAbsolutePath();
        } else {
            outputPath = path;
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
        }
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // Semi-planar YUV 4:2:0 is the NV12 layout that encode produces.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, OutputUtil.calculateBitRate(new Size(width, height), FRAME_RATE));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // One key frame per second of video.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        bufferInfo = new MediaCodec.BufferInfo();
        isMuxerStarted = false;
        writtenFrames = 0;
        frameIndex = 0;
    }

    /**
     * Hands one frame to the encoder; ignored when not recording or while the last frame is still
     * being encoded. The bitmap must not be changed afterwards.
     */
    public void provideBitmap(Bitmap bitmap) {
        // compareAndSet both checks and claims the busy flag, so two concurrent callers cannot
        // queue two frames.
        if (!isRecording || bitmap == null || !isEncoding.compareAndSet(false, true)) {
            return;
        }
        executor.execute(() -> {
            try {
                // Checked again on the worker because stop may have run between queuing and
                // execution.
                if (isRecording) {
                    encode(bitmap);
                }
            } catch (Exception e) {
                // A frame the encoder refuses is skipped.
            } finally {
                isEncoding.set(false);
            }
        });
    }

    /**
     * Presentation time of the next frame: real time since start.
     */
    protected long presentationTimeUs(int frameIndex) {
        // The index is ignored; the time-lapse subclass uses it instead.
        return (System.nanoTime() - startNanos) / 1000L;
    }

    private void encode(Bitmap bitmap) {
        // Scaling covers frames whose size differs from the rounded encoder size.
        Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        byte[] nv12 = BitmapUtil.fetchNV12(frame);
        // If no input buffer frees within 10 ms, the frame is dropped and frameIndex does not
        // advance.
        int index = codec.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) {
            return;
        }
        ByteBuffer buffer = codec.getInputBuffer(index);
        buffer.clear();
        // Copies at most the buffer's room, so a smaller buffer truncates the frame instead of
        // overflowing.
        int length = Math.min(nv12.length, buffer.remaining());
        buffer.put(nv12, 0, length);
        codec.queueInputBuffer(index, 0, length, presentationTimeUs(frameIndex++), 0);
        // A non-blocking drain after each frame keeps output buffers from filling up.
        drain(false);
    }

    private void drain(boolean endOfStream) {
        int tries = 0;
        while (true) {
            // Mid-recording polls do not wait; at end of stream each poll waits up to 10 ms.
            int index = codec.dequeueOutputBuffer(bufferInfo, endOfStream ? TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Outside end of stream the first empty poll ends the drain; at end of stream it
                // stops after EOS_TRIES empty polls.
                if (!endOfStream || ++tries > EOS_TRIES) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                startMuxer();
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                // Codec config data is not written as a sample; it reaches the muxer through the
                // output format in addTrack.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size > 0 && data != null) {
                    // Starts the muxer here too, in case data arrives before a format change was
                    // seen.
                    startMuxer();
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(trackIndex, data, bufferInfo);
                    writtenFrames++;
                }
                codec.releaseOutputBuffer(index, false);
                // The end-of-stream buffer is the last one, so draining ends there.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void startMuxer() {
        // Starts at most once per recording; the track needs the codec's output format.
        if (isMuxerStarted) {
            return;
        }
        trackIndex = muxer.addTrack(codec.getOutputFormat());
        muxer.start();
        isMuxerStarted = true;
    }

    /**
     * Ends the file; success or failure follows on the main thread.
     */
    public void stop() {
        if (!isRecording) {
            return;
        }
        // Cleared first so provideBitmap stops queuing and already queued encodes skip their
        // frame.
        isRecording = false;
        mainHandler.removeCallbacks(progressTick);
        // Runs after any encode already queued, so those frames are written before end of stream.
        executor.execute(() -> {
            boolean isOk = finish();
            mainHandler.post(() -> {
                if (isOk) {
                    listener.onSuccess(videoPath);
                } else {
                    listener.onFail();
                }
            });
        });
    }

    private boolean finish() {
        boolean isOk;
        try {
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                // If no input buffer frees within 10 ms, end of stream is not sent and drain gives
                // up after its empty polls.
                codec.queueInputBuffer(index, 0, 0, presentationTimeUs(frameIndex), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
            drain(true);
            // Success needs a started muxer and at least one written sample; an empty recording
            // counts as failure.
            isOk = isMuxerStarted && writtenFrames > 0;
        } catch (Exception e) {
            isOk = false;
        }
        releaseCodec();
        if (!isOk) {
            // A failed file is deleted from wherever it was written.
            new File(outputPath).delete();
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The result now depends on the copy; the cache file is removed either way.
            isOk = FileUtil.copyFileToDCIM(context, outputPath);
            new File(outputPath).delete();
        } else {
            MediaScannerConnection.scanFile(context, new String[]{outputPath}, null, null);
        }
        return isOk;
    }

    private void releaseCodec() {
        if (codec != null) {
            try {
                // Stopping may throw on a codec in an error state; the exception is ignored so
                // release still runs.
                codec.stop();
            } catch (Exception ignored) {
            }
            codec.release();
            codec = null;
        }
        if (muxer != null) {
            try {
                // The muxer is stopped only if it was started, then released in both cases.
                if (isMuxerStarted) {
                    muxer.stop();
                }
            } catch (Exception ignored) {
            }
            muxer.release();
            muxer = null;
        }
    }

    /**
     * All six callbacks are posted to the main thread; onStartError comes only from the size check
     * in setup.
     */
    public interface OnRecordListener {
        void onStartSuccess();

        void onStartFail();

        void onStartError(BaseExCamController.RecordErrorType errorType);

        void onProgress(int seconds);

        void onSuccess(String path);

        void onFail();
    }
}
