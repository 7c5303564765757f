/*
 * Applies up to three kinds of watermark (ruler, logo, time) to one saved photo in the background
 * and reports which kinds succeeded. Builder collects each requested Watermark into workList in
 * call order, and work copies that list into an array for a WatermarkTask. The task calls onStart,
 * then in the background sends each entry still marked isAdd to its add method and records the
 * boolean through handleResult into the tool's shared Result. It ends by passing imgPath and that
 * Result to onDone. Only the ruler changes the image; logo and time report success whenever their
 * object exists.
 */
package com.belrorel.tinyscope.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片添加水印工具类
 */
public class WatermarkTool {
    private static final String TAG = "WatermarkTool";

    /**
     * Needed for decoding the Uri on Android Q and later and for the watermark builder.
     */
    private Context context;

    /**
     * The photo is read from uri on Android Q and later and from imgPath before that, but the
     * result is always written back through uri.
     */
    private String imgPath;
    private Uri uri;

    /**
     * Each add call on the Builder replaces its field, and the add methods read only these latest
     * instances.
     */
    private RulerWatermark rulerWatermark;
    private LogoWatermark logoWatermark;
    private TimeWatermark timeWatermark;

    private List<Watermark> workList;

    /**
     * Created once per tool, so calling work again appends to the same success and fail lists.
     */
    private Result result;

    public WatermarkTool(Builder builder) {
        this.context = builder.context;
        this.imgPath = builder.imgPath;
        this.uri = builder.uri;
        this.rulerWatermark = builder.rulerWatermark;
        this.logoWatermark = builder.logoWatermark;
        this.timeWatermark = builder.timeWatermark;
        this.workList = builder.workList;
        result = new Result();
    }

    /**
     * With nothing queued, onSkip runs at once on the caller's thread and onStart and onDone never
     * fire; otherwise the list is copied to an array because AsyncTask.execute takes varargs.
     */
    public void work(OnAddWatermarkListener listener) {
        if (workList == null || workList.size() == 0) {
            listener.onSkip();
            return;
        }

        Watermark[] watermarks = new Watermark[workList.size()];
        for (int i = 0; i < workList.size(); i++) {
            watermarks[i] = workList.get(i);
        }

        new WatermarkTask(imgPath, listener).execute(watermarks);
    }

    /**
     * Runs onStart before the background loop and onDone after it, both on the UI thread as
     * AsyncTask delivers them.
     */
    public class WatermarkTask extends AsyncTask<Watermark, Void, Void> {

        private String imgPath;
        private OnAddWatermarkListener listener;
        private Result result;

        public WatermarkTask(String imgPath, OnAddWatermarkListener listener) {
            this.imgPath = imgPath;
            this.listener = listener;
            result = new Result();
        }

        @Override
        protected void onPreExecute() {
            listener.onStart();
        }

        @Override
        protected Void doInBackground(Watermark... watermarks) {

            for (Watermark watermark : watermarks) {
                // Entries entered workList only with isAdd true, but setAdd can clear it
                // afterwards, so the flag is checked again here.
                if (!watermark.isAdd) continue;

                // Entries run in the order the Builder's add methods were called; a type added
                // twice runs twice, both times with the latest instance.
                switch (watermark.type) {
                    case Ruler:
                        handleResult(addRulerWM(), WatermarkType.Ruler);
                        break;
                    case Logo:
                        handleResult(addLogoWM(), WatermarkType.Logo);
                        break;
                    case Time:
                        handleResult(addTimeWM(), WatermarkType.Time);
                        break;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            /* 结果记录在外部工具类的 result 中 */
            listener.onDone(imgPath, WatermarkTool.this.result);
        }
    }

    /**
     * Returns true only when the photo decodes, the watermark is drawn and BitmapUtil.updateBitmap
     * reports success; a null bitmap or any exception yields false, which handleResult records as
     * a failure.
     */
    private boolean addRulerWM() {
        try {

            Bitmap backgroundBitmap;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                backgroundBitmap = BitmapUtil.getBitmapFromUri(context, uri);
            } else {
                backgroundBitmap = BitmapFactory.decodeFile(imgPath);
            }

            /* 屏幕宽度占画面宽度的比例进行换算 */
            /* 把画面的宽度和高度看作长度为1 */
            double previewRatio = 1f / rulerWatermark.getScreenRatio();
            /* 纵向位置从60%起，增加的距离按屏幕宽度占比换算，且不超过80% */
            double positionY = 0.60f + previewRatio * 0.15f;
            // Example: screenRatio 2 gives previewRatio 0.5 and positionY 0.60 + 0.075 = 0.675;
            // screenRatio 0.5 gives previewRatio 2 and positionY 0.9, clamped here to 0.80.
            positionY = Math.min(0.80f, positionY);

            // Size is previewRatio of the photo width and x is (1 - size) / 2, which centres the
            // ruler horizontally; for previewRatio 0.5 it starts at 0.25 of the width. Alpha 255
            // is fully opaque.
            WatermarkImage watermarkImage = new WatermarkImage(rulerWatermark.getBitmap())
                    .setPositionX((1.0 - previewRatio) / 2)
                    .setPositionY(positionY)
                    .setImageAlpha(255)
                    .setSize(previewRatio);

            if (backgroundBitmap != null) {
                Log.e(TAG, "addRulerWM backgroundBitmap not null: ");
                // The pixels are rotated by the angle read for imgPath before the ruler is placed,
                // so its position is relative to the rotated image.
                int digree = BitmapUtil.getBitmapDigree(imgPath);
                if (digree != 0) {
                    Log.e(TAG, "addRulerWM digree: " + digree);
                    // 修改旋转角度
                    Matrix matrix = new Matrix();
                    matrix.postRotate(digree);
                    // 旋转后的图片Bitmap
                    backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(),
                            backgroundBitmap.getHeight(), matrix, true);
                }

                Bitmap outBitmap = WatermarkBuilder.create(context, backgroundBitmap)
                        .loadWatermarkImage(watermarkImage)
                        .getWatermark()
                        .getOutputImage();
                // The rotated, watermarked bitmap is written back through uri, and that call's
                // boolean becomes the ruler's result.
                return BitmapUtil.updateBitmap(outBitmap, uri);
            }
            Log.e(TAG, "addRulerWM backgroundBitmap is null: ");
        } catch (Exception e) {
            e.printStackTrace();
            // After reporting, control falls through to return false.
            BuglyManager.postException(e);
        }

        return false;
    }

    /**
     * Draws nothing; reports success whenever addLogo built a LogoWatermark.
     */
    private boolean addLogoWM() {
        return logoWatermark != null;
    }

    /**
     * Draws nothing; reports success whenever addTime built a TimeWatermark.
     */
    private boolean addTimeWM() {
        return timeWatermark != null;
    }

    /**
     * Writes to the outer tool's result, the same object onPostExecute passes to onDone.
     */
    private void handleResult(boolean isSuccess, WatermarkType type) {
        Log.e(TAG, "handleResult isSuccess: " + isSuccess + ", type: " + type);
        if (isSuccess) {
            result.addSuccess(type);
        } else {
            result.addFail(type);
        }
    }

    public enum WatermarkType {
        Ruler, Logo, Time
    }

    /**
     * isAdd says whether the watermark should be applied, and type picks its add method in
     * doInBackground.
     */
    private static abstract class Watermark {
        protected boolean isAdd;
        protected WatermarkType type;

        public Watermark(boolean isAdd) {
            this.isAdd = isAdd;
            // setType runs inside the base constructor, before the subclass's fields are assigned,
            // so overrides must return a constant and not read those fields.
            this.type = setType();
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public WatermarkType getType() {
            return type;
        }

        protected abstract WatermarkType setType();
    }

    /**
     * screenRatio is the factor addRulerWM inverts to size and place the ruler bitmap.
     */
    private static class RulerWatermark extends Watermark {

        private RulerView rulerView;
        private float screenRatio;
        private Bitmap bitmap;

        public RulerWatermark(boolean isAdd, RulerView rulerView, float screenRatio) {
            super(isAdd);
            this.rulerView = rulerView;
            this.screenRatio = screenRatio;
            // The ruler view is rendered to a bitmap now, so later changes to the view do not
            // reach the watermark. A screen without a ruler (CameraPostAct) never adds one.
            this.bitmap = isAdd ? BitmapUtil.createViewBitmap(rulerView) : null;
        }

        public RulerView getRulerView() {
            return rulerView;
        }

        public void setRulerView(RulerView rulerView) {
            this.rulerView = rulerView;
        }

        public float getScreenRatio() {
            return screenRatio;
        }

        public void setScreenRatio(float screenRatio) {
            this.screenRatio = screenRatio;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected WatermarkType setType() {
            return WatermarkType.Ruler;
        }
    }

    private static class LogoWatermark extends Watermark {

        private View logoView;

        public LogoWatermark(boolean isAdd, View logoView) {
            super(isAdd);
            this.logoView = logoView;
        }

        public View getLogoView() {
            return logoView;
        }

        public void setLogoView(View logoView) {
            this.logoView = logoView;
        }

        @Override
        protected WatermarkType setType() {
            return WatermarkType.Logo;
        }
    }

    private static class TimeWatermark extends Watermark {

        private String time;

        public TimeWatermark(boolean isAdd, String time) {
            super(isAdd);
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        protected WatermarkType setType() {
            return WatermarkType.Time;
        }
    }

    /**
     * A watermark with isAdd false is still stored in its field but never queued in workList.
     */
    public static class Builder {

        private Context context;

        private String imgPath;
        private Uri uri;

        private RulerWatermark rulerWatermark;
        private LogoWatermark logoWatermark;
        private TimeWatermark timeWatermark;

        private List<Watermark> workList;

        public Builder(Context context, String imgPath, Uri uri) {
            this.context = context;
            this.imgPath = imgPath;
            this.uri = uri;
            this.workList = new ArrayList<>();
        }

        public Builder addRuler(boolean isAdd, RulerView rulerView, float screenRatio) {
            rulerWatermark = new RulerWatermark(isAdd, rulerView, screenRatio);
            if (isAdd) {
                workList.add(rulerWatermark);
            }
            return this;
        }


        public Builder addLogo(boolean isAdd, View logoView) {
            logoWatermark = new LogoWatermark(isAdd, logoView);
            if (isAdd) {
                workList.add(logoWatermark);
            }
            return this;
        }

        public Builder addTime(boolean isAdd, String time) {
            timeWatermark = new TimeWatermark(isAdd, time);
            if (isAdd) {
                workList.add(timeWatermark);
            }
            return this;
        }

        public WatermarkTool build() {
            return new WatermarkTool(this);
        }
    }

    public interface OnAddWatermarkListener {

        void onStart();

        void onDone(String imgPath, Result result);

        void onSkip();
    }

    /**
     * Holds one entry per attempt, so a type run twice appears twice; the getters hand out the
     * live lists.
     */
    public static class Result {

        private List<WatermarkType> successList;
        private List<WatermarkType> failList;

        public Result() {
            successList = new ArrayList<>();
            failList = new ArrayList<>();
        }

        private void addSuccess(WatermarkType type) {
            successList.add(type);
        }

        private void addFail(WatermarkType type) {
            failList.add(type);
        }

        public List<WatermarkType> getSuccessList() {
            return successList;
        }

        public List<WatermarkType> getFailList() {
            return failList;
        }
    }
}
