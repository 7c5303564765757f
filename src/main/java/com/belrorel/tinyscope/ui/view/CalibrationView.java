/*
 * Lets the user pick two points by touch, marks each with a red dot, and animates a dashed line
 * growing from the first point toward the second. The first touch event sets the first point. The
 * next one sets the second point and starts a Timer that, every 100 ms, moves mTempPoint a tenth
 * of the way further. onDraw draws from the first point to mTempPoint. Touches add no points until
 * reset clears the points and the timer. getDistance gives the pixel distance between the two
 * points, or 0 while either is missing.
 */
package com.belrorel.tinyscope.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用于校准的View，在屏幕上选取两点并测量两点间的距离。
 * */
public class CalibrationView extends View {

    static final String TAG = "ruler_view";
    Timer mTimer;//定时器
    TimerTask mTimerTask;
    Paint mPointPaint;//圆点的画笔
    Paint mLinePaint;
    PointF mFirstPoint = null;//第一个点
    PointF mSecondPoint = null;//第二个点
    /**
     * End of the animated line; stays null until the first timer tick after the second point is
     * set.
     */
    PointF mTempPoint = null;
    /**
     * Ticks since the animation began; at tick 10 the line reaches the second point, and on later
     * ticks it stays clamped there.
     */
    int mCount = 0;

    public CalibrationView(Context context) {
        super(context);
        init();
    }


    public CalibrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalibrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Stops the animation timer but keeps the points, so the timer's background thread ends when
     * the view is no longer used.
     */
    public void release(){
        resetTimer();
    }


    /**
     * 初始化操作。
     * */
    private void init(){
        mPointPaint = new Paint();
        mPointPaint.setColor(Color.RED);
        mPointPaint.setStrokeWidth(10);

        mLinePaint = new Paint();
        mLinePaint.setColor(Color.RED);
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{8,10,8,10},0));
    }


    /**
     * 重置定时器。
     * */
    private void resetTimer(){
        // Both checks let resetTimer run before any timer exists or twice in a row.
        if(mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }


    /**
     * 开始计时。
     * */
    private void startTimer(){
        // A fresh Timer is made when the second point is set; only resetTimer, called from reset
        // or release, cancels it.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Locks on the view like the synchronized reset, so reset cannot clear the points
                // partway through a tick.
                synchronized (CalibrationView.this) {
                if(mFirstPoint != null && mSecondPoint != null){
                    float offsetX = Math.abs(mSecondPoint.x - mFirstPoint.x);
                    // Each tick adds a tenth of the gap on each axis, e.g. from x 100 to x 300 the
                    // step is 20, giving 100, 120, and so on, up to 300 at tick 10.
                    float stepX = offsetX / 10;
                    float offsetY = Math.abs(mSecondPoint.y - mFirstPoint.y);
                    float stepY = offsetY / 10;

                    mTempPoint = new PointF();
                    // Direction is chosen per axis so the line can also grow left or up; the clamp
                    // keeps it from passing the second point.
                    if(mSecondPoint.x > mFirstPoint.x){
                        mTempPoint.x = mFirstPoint.x + stepX * mCount;
                        if(mTempPoint.x >= mSecondPoint.x){
                            mTempPoint.x = mSecondPoint.x;
                        }
                    }
                    else{
                        mTempPoint.x = mFirstPoint.x - stepX * mCount;
                        if(mTempPoint.x <= mSecondPoint.x){
                            mTempPoint.x = mSecondPoint.x;
                        }
                    }

                    if(mSecondPoint.y > mFirstPoint.y){
                        mTempPoint.y = mFirstPoint.y + stepY * mCount;
                        if(mTempPoint.y >= mSecondPoint.y){
                            mTempPoint.y = mSecondPoint.y;
                        }
                    }
                    else{
                        mTempPoint.y = mFirstPoint.y - stepY * mCount;
                        if(mTempPoint.y <= mSecondPoint.y){
                            mTempPoint.y = mSecondPoint.y;
                        }
                    }
                    // Runs on the timer thread, so the redraw is requested with postInvalidate.
                    postInvalidate();
                    mCount++;
                }
                }
            }
        };
        // The first tick runs at once, then one follows every 100 ms.
        mTimer.schedule(mTimerTask,0,100);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //加入点
        if(mFirstPoint != null)
            canvas.drawCircle(mFirstPoint.x,mFirstPoint.y,10,mPointPaint);
        if(mSecondPoint != null)
            canvas.drawCircle(mSecondPoint.x,mSecondPoint.y,10,mPointPaint);

        //加入动画效果
        if(mFirstPoint != null && mTempPoint != null){
            Path path = new Path();
            path.moveTo(mFirstPoint.x,mFirstPoint.y);
            path.lineTo(mTempPoint.x,mTempPoint.y);
            canvas.drawPath(path,mLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A point is added only while one is missing; once both exist, a touch just requests a
        // redraw.
        if(mFirstPoint == null){
            mFirstPoint = new PointF(event.getX(),event.getY());
        }
        else if(mSecondPoint == null){
            mSecondPoint = new PointF(event.getX(),event.getY());
            startTimer();
        }
        postInvalidate();
        return super.onTouchEvent(event);
    }



    public synchronized void reset(){
        // Logs the distance before the points are cleared, since getDistance returns 0 afterwards.
        Log.d(TAG,"getDistance====d:" + getDistance());
        resetTimer();
        mFirstPoint = null;
        mSecondPoint = null;
        mTempPoint = null;
        mCount = 0;
        postInvalidate();
    }


    /**
     * Distance in view pixels, e.g. points (0,0) and (30,40) give 50.
     */
    public double getDistance(){
        if(mFirstPoint != null && mSecondPoint != null)
            return Math.sqrt((mFirstPoint.x - mSecondPoint.x) * (mFirstPoint.x - mSecondPoint.x)
                    + (mFirstPoint.y - mSecondPoint.y) * (mFirstPoint.y - mSecondPoint.y));
        else
            return 0;
    }
}
