/*
 * Averages a series of frames into one picture to reduce noise, then saves it as a file. start()
 * posts the tool itself on a Handler. Each run() pulls one Bitmap from the BitmapProvider, adds it
 * into per-channel sum arrays, and re-posts itself after frameProvideDelay until amount frames are
 * in. A final run() saves resultBitmap to picPath, has MediaScanner scan it and reports success.
 * Listener callbacks go through handleMessage on the same Handler, so they arrive in queue order
 * with the frame work.
 */
package com.belrorel.tinyscope.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

/**
 * 降噪工具
 */
public class NoiseReductionTool implements Handler.Callback, Runnable{

    private static final int DEFAULT_AMOUNT = 10;//降噪的图片数量
    private static final int DEFAULT_FRAME = 30;//降噪图片的采集速度

    /**
     * A Handler built without a Looper binds to the creating thread's looper, so run() and
     * handleMessage() both execute on the thread that built the tool.
     */
    private Handler handler = new Handler(this);
    /**
     * Per-pixel running sums of red over the frames merged so far; allocated on the first frame
     * and set to null once averaged or released, like the green and blue arrays below.
     */
    private int[] resultR;
    private int[] resultG;
    private int[] resultB;
    private Bitmap resultBitmap; //单帧bitmap，用来存放最终结果
    private String picPath; //拍摄完成后保存图片的路径
    private int step;//降噪的进度
    private int amount;//总共的降噪数量
    private int frame;//降噪图片的采集速度
    private long frameProvideDelay;//帧延迟
    private Context context;
    private Method method;
    private BitmapProvider bitmapProvider;
    private OnNoiseReductionListener listener;
    private MediaScanner mediaScanner;
    private boolean isRunning = false; //当前的降噪状态

    private static final int MSG_WHAT_NOISE_REDUCTION_Start = 100; //开始降噪
    private static final int MSG_WHAT_NOISE_REDUCTION_SUCCESS = 101; //降噪结束，成功
    private static final int MSG_WHAT_NOISE_REDUCTION_FAIL = 102; //降噪结束，失败

    private NoiseReductionTool(Builder builder) {
        this.context = builder.context;
        this.bitmapProvider = builder.bitmapProvider;
        this.listener = builder.listener;
        this.method = builder.method;
        this.amount = builder.amount;
        this.frame = builder.frame;
        init();
    }

    /**
     * 初始化配置
     */
    private void init() {
        // Delay between frame requests in milliseconds; the default 30 gives 1000/30 = 33.3,
        // truncated to 33.
        frameProvideDelay = (long) (1000f/frame);
        mediaScanner = new MediaScanner(context);
    }

    /**
     * 开始降噪
     */
    public void start() {
        // step counts frames already merged; resetting it lets the same tool be started again.
        step = 0;
        isRunning = true;
        picPath = OutputUtil.getRandomPicPath();
        // The start message is queued before the Runnable, so onNRStart reaches the listener ahead
        // of the first frame request.
        handler.sendEmptyMessage(MSG_WHAT_NOISE_REDUCTION_Start);
        handler.post(this);
    }

    /**
     * 释放资源
     */
    private void release() {
        // Drops any pending run() post so a failed sequence stops requesting frames.
        handler.removeCallbacks(this);
        step = 0;
        isRunning = false;
        picPath = null;
        resultR = null;
        resultG = null;
        resultB = null;
    }

    /**
     * 使用普通bitmap融合
     * @param bitmap 新的照片
     */
    private boolean compoundNormal(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Sized from the first frame seen since the arrays were last cleared.
        if(resultR == null) {
            resultR = new int[w*h];
            resultG = new int[w*h];
            resultB = new int[w*h];
        }
        int[] rgb = new int[w * h];
        bitmap.getPixels(rgb, 0, w, 0, 0, w, h);
        for(int i = 0; i < w*h; i ++) {
            resultR[i] += Color.red(rgb[i]);
            resultG[i] += Color.green(rgb[i]);
            resultB[i] += Color.blue(rgb[i]);
        }
        // run() has already incremented step, so this is true on the last frame; with amount 10, a
        // pixel whose red values sum to 2550 averages to 255.
        if(step >= amount) {
            int[] finalRGB = new int[w * h];
            for(int i = 0; i < w*h; i ++) {
                finalRGB[i] = Color.rgb(resultR[i] / amount,
                        resultG[i] / amount,
                        resultB[i] / amount);
            }
            // The averaged pixels overwrite resultBitmap, the mutable ARGB_8888 copy of the first
            // frame, which the next run() saves.
            resultBitmap.setPixels(finalRGB, 0, w, 0, 0, w, h);
            resultR = null;
            resultG = null;
            resultB = null;
        }
        return true;
    }

    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void run() {
        // Each pass either merges one more frame or, once step reaches amount, writes the result;
        // with amount 10 the eleventh pass saves.
        if(step < amount) {
            Bitmap bitmap = bitmapProvider.onProvideBitmap();
            // A null frame ends the sequence: state is cleared and the listener gets onNRFail.
            if(bitmap == null) {
                release();
                handler.sendEmptyMessage(MSG_WHAT_NOISE_REDUCTION_FAIL);
                return;
            }
            step ++;
            // The copy of the first frame supplies the size of the output bitmap.
            if(resultBitmap == null) resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            boolean isSuccess = false;
            switch (method) {
                case Normal:
                    isSuccess = compoundNormal(bitmap);
                    break;
                case OpenCV:
                    isSuccess = compoundByOpenCV(bitmap);
                    break;
                case RenderScript:
                    isSuccess = compoundByRS(bitmap);
                    break;
            }
            if(isSuccess) {
                // Schedules the next frame; inside run() the chain ends only through release() or
                // the final save branch.
                handler.postDelayed(this, frameProvideDelay);
            }else {
                release();
                handler.sendEmptyMessage(MSG_WHAT_NOISE_REDUCTION_FAIL);
            }
        }else {
            // Saving and the media scan run on the Handler's thread before success is reported
            // with picPath.
            BitmapUtil.saveBitmap(resultBitmap, picPath);
            mediaScanner.scanFile(picPath, null);
            isRunning = false;
            handler.sendEmptyMessage(MSG_WHAT_NOISE_REDUCTION_SUCCESS);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Maps the three private message codes to listener callbacks; returning false for any
        // other code leaves the message to the Handler's own handling.
        switch (msg.what) {
            case MSG_WHAT_NOISE_REDUCTION_Start:
                listener.onNRStart();
                break;
            case MSG_WHAT_NOISE_REDUCTION_SUCCESS:
                listener.onNRSuccess(picPath);
                break;
            case MSG_WHAT_NOISE_REDUCTION_FAIL:
                listener.onNRFail();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 使用opencv将bitmap叠加成一张
     * @param bitmap
     */
    private boolean compoundByOpenCV(Bitmap bitmap) {
        return true;
    }

    /**
     * 使用RenderScript将bitmap叠加成一张
     * @param bitmap
     */
    private boolean compoundByRS(Bitmap bitmap) {
        return true;
    }

    /**
     * 降噪方法
     */
    public enum Method{
        Normal, /*普通，亮度叠加*/
        OpenCV, /*OpenCV*/
        RenderScript, /*RenderScript*/
    }

    /**
     * 建造者
     */
    public static class Builder {
        private Context context;
        private Method method;
        private int amount;//总共的降噪数量
        private int frame;//降噪图片的采集速度
        private BitmapProvider bitmapProvider;
        private OnNoiseReductionListener listener;

        /**
         * Defaults to the Normal method, 10 frames and 30 frames per second; each setter returns
         * the builder for chaining.
         */
        public Builder(Context context, BitmapProvider bitmapProvider, OnNoiseReductionListener listener) {
            this.method = Method.Normal;
            this.amount = DEFAULT_AMOUNT;
            this.frame = DEFAULT_FRAME;
            this.context = context;
            this.bitmapProvider = bitmapProvider;
            this.listener = listener;
        }

        public Builder setMethod(Method method) {
            this.method = method;
            return this;
        }

        public Builder setAmount(int amount) {
            this.amount = amount;
            return this;
        }

        public Builder setFrame(int frame) {
            this.frame = frame;
            return this;
        }

        public NoiseReductionTool build() {
            return new NoiseReductionTool(this);
        }
    }

    /**
     * bitmap 提供器，用于提供降噪所需的图片
     */
    public interface BitmapProvider {
        /**
         * Returns the next frame to merge, or null to make the run fail.
         */
        Bitmap onProvideBitmap();
    }

    /**
     * 降噪监听器
     */
    public interface OnNoiseReductionListener {
        /**
         * 降噪开始
         */
        void onNRStart();

        /**
         * 降噪成功
         * @param picPath 降噪图片的路径
         */
        void onNRSuccess(String picPath);

        /**
         * 降噪失败
         */
        void onNRFail();
    }
}
