/*
 * Shows a thumbnail of a whole scene split into a grid of 10 columns and 7 rows, with a rectangle
 * view marking one tile. Callers pass tile coordinates, possibly fractional, which are scaled by
 * the image's current width and height into translations of that rectangle, either at once or as
 * an animation. Releasing or cancelling a touch on the image turns its position back into whole
 * column and row indices and reports them through the listener. The child views are inflated into
 * this layout and filled in by the generated binding class during init.
 */
package com.belrorel.tinyscope.camera.view.excam.module;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

public class WholeSceneView extends ConstraintLayout implements View.OnTouchListener {

    private static final String TAG = "WholeSceneView";
    protected Context context;
    ConstraintSet constraintSet = new ConstraintSet();
    /**
     * Not private because the generated binding class assigns these three fields directly.
     */
    ConstraintLayout rootWholeSceneView;
    ImageView ivWholeScene;
    View viewRectangle;
    ConstraintLayout.LayoutParams params;
    private WholeSceneView.WholeSceneListener listener;

    public WholeSceneView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public WholeSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public WholeSceneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_whole_scene_show, this, true);
        ButterKnife.bind(this, view);
        ivWholeScene.setOnTouchListener(this);
        params = new ConstraintLayout.LayoutParams(viewRectangle.getLayoutParams());
        constraintSet.clone(rootWholeSceneView);
    }

    /**
     * 展示所有场景小图
     */
    public void showWholeSceneImage(Bitmap bitmap) {
        ImageLoader.loadPicFitXY(context, bitmap, ivWholeScene);
    }

    /**
     * 动态移动小窗口，依据所在实景的位置，逐步移到开始预览位置的小方框
     *
     * @param startTileX 当前显示所在实景的X方向索引图块位置
     * @param startTileY 当前显示所在实景的Y方向索引图块位置
     * @param endTileX   开始预览的X方向索引图块位置
     * @param endTileY   开始预览的Y方向索引图块位置
     * @param durationX  X方向移动时长（毫秒）
     * @param durationY  Y方向移动时长（毫秒），动画时长取两者较大值
     */
    public void wholeSceneMoveToTileStart(double startTileX, double startTileY, double endTileX, double endTileY, int durationX, int durationY) {
        Log.e(TAG, "wholeSceneShownTile startTileX: " + startTileX + ",startTileY: " + startTileY + ", endTileX: " + endTileX + ". endTileY: " + endTileY);
        // Tile indices become pixel offsets at one tenth of the width per column and one seventh
        // of the height per row: on a 500 px wide image, tile 2.5 becomes 125 px. targetX and
        // targetY hold the start tile and give the animation's first values; curTileX and curTileY
        // hold the end tile.
        int targetX = (int) (startTileX * ivWholeScene.getWidth() / 10.0);
        int targetY = (int) (startTileY * ivWholeScene.getHeight() / 7.0);
        int curTileX = (int) (endTileX * ivWholeScene.getWidth() / 10.0);
        int curTileY = (int) (endTileY * ivWholeScene.getHeight() / 7.0);

        // Both axes run together for the longer of the two durations, so the axis with the shorter
        // duration moves more slowly rather than finishing early.
        int durationInMillis = Math.max(durationX, durationY);

        ObjectAnimator translateX = ObjectAnimator.ofFloat(viewRectangle, "translationX", targetX, curTileX);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(viewRectangle, "translationY", targetY, curTileY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateX, translateY);
        animatorSet.setDuration(durationInMillis);
        animatorSet.start();
    }

    /**
     * 立即移动至当前位置的图块
     */
    public void wholeSceneShownTile(double x, double y) {
        Log.e(TAG, "wholeSceneShownTile x: " + x + ",y: " + y);
        int curTileX = (int) (x * ivWholeScene.getWidth() / 10.0);
        int curTileY = (int) (y * ivWholeScene.getHeight() / 7.0);
        // Translations are offsets from the rectangle's laid-out position; before layout the image
        // size is 0, so every tile maps to offset 0.
        viewRectangle.setTranslationX(curTileX);
        viewRectangle.setTranslationY(curTileY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning true for every action on the image, ACTION_DOWN included, keeps the later UP
        // and CANCEL events coming to this listener.
        if (v.getId() == R.id.iv_whole_scene) {    // 全景图预览
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {    // 当手指松开或者控件脱离时
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    Log.e(TAG, "onTouch: X: " + x + ",Y: " + y);
                    Log.e(TAG, "onTouch: width: " + ivWholeScene.getWidth() + ", height: " + ivWholeScene.getHeight());
                    Log.e(TAG, "onTouch: x: " + x * 10 / ivWholeScene.getWidth());
                    Log.e(TAG, "onTouch: y: " + y * 7 / ivWholeScene.getHeight());
                    if (listener != null) {
                        // x * 10 / width is integer division, so the column is the truncated
                        // quotient: x = 260 on a 500 px image gives 2600 / 500 = 5; rows work the
                        // same with 7.
                        int conX = (int) Math.ceil(x * 10 / ivWholeScene.getWidth());
                        int conY = (int) Math.ceil(y * 7 / ivWholeScene.getHeight());
                        listener.onWSTileClick(conX, conY);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setWholeSceneListener(WholeSceneView.WholeSceneListener listener) {
        this.listener = listener;
    }

    public interface WholeSceneListener {
        void onWSTileClick(int tileX, int tileY);
    }


}
