/*
 * Rotates through three views, moving to the next one every eight seconds. Views are registered on
 * the lazily created singleton with put, and go starts a Timer that repeatedly runs the shared
 * mTimerTask. Each tick scales the current view up over 4000 ms. When that ends, it fades the
 * current view out, fades and scales the next one in, and swaps their visibility on the UI thread.
 * mCurPosition carries the rotation from one tick to the next.
 */
package com.belrorel.tinyscope.manager;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeAnimManager {

    /**
     * Created on the first getInstance call, and the same instance is returned afterwards.
     */
    private static HomeAnimManager mInstance;

    private AlphaAnimation mShowActionAlpha = new AlphaAnimation(0, 1);
    private ScaleAnimation mShowActionScale = new ScaleAnimation(
            1, 1,
            1, 1,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
    );

    /**
     * Grows the view from its normal size to 1.5 times, about its own centre.
     */
    private ScaleAnimation mHideActionScale = new ScaleAnimation(
            1, 1.5f,
            1, 1.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
    );

    private AlphaAnimation mHiddenAction = new AlphaAnimation(1, 0);

    /**
     * The views in put order; go trims this list to the last three.
     */
    private List<View> mViews = new ArrayList<>();

    /**
     * Index of the view currently on show; it wraps from 2 back to 0.
     */
    private int mCurPosition = 0;

    private Timer mTimer = new Timer();

    /**
     * Runs on the Timer's background thread. All view changes are handed to the UI thread through
     * post, or happen in animation callbacks.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            final AnimationSet animationSetHide = new AnimationSet(true);
            final AnimationSet animationSetShow = new AnimationSet(true);
            // Takes the current view, then advances the index with a wrap at three. For example, 0
            // goes to 1, 1 to 2, and 2 back to 0. This needs at least three views in mViews.
            final View current = mViews.get(mCurPosition);
            mCurPosition++;
            if (mCurPosition >= 3) mCurPosition = 0;
            final View next = mViews.get(mCurPosition);
            // Durations are set again on every tick, on the same shared animation objects.
            mShowActionAlpha.setDuration(2000);
            mShowActionScale.setDuration(2000);
            mHideActionScale.setDuration(4000);
            mHiddenAction.setDuration(4000);
            // The listener is replaced on each tick, so it always refers to the latest current and
            // next pair.
            mHideActionScale.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    current.startAnimation(mHiddenAction);
                    animationSetShow.addAnimation(mShowActionAlpha);
                    animationSetShow.addAnimation(mShowActionScale);
                    next.startAnimation(animationSetShow);
                    current.post(new Runnable() {
                        @Override
                        public void run() {
                            current.setVisibility(View.GONE);
                        }
                    });
                    next.post(new Runnable() {
                        @Override
                        public void run() {
                            next.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The hide set starts on the UI thread; the rest of the transition waits for the hide
            // scale's end callback.
            current.post(new Runnable() {
                @Override
                public void run() {
                    animationSetHide.addAnimation(mHideActionScale);
                    current.startAnimation(animationSetHide);
                    current.setVisibility(View.GONE);
                }
            });

        }
    };

    private HomeAnimManager() { }

    public static HomeAnimManager getInstance() {
        if (mInstance == null)
            mInstance = new HomeAnimManager();
        return mInstance;
    }

    public HomeAnimManager put(View view) {
        mViews.add(view);
        return this;
    }

    public void go() {
        // The first run comes after 10 ms, then every 8000 ms. Each call replaces the previous
        // timer and keeps only the three most recently put views.
        mTimer.cancel();
        while (mViews.size() > 3) mViews.remove(0);
        // Restarts the rotation from the first retained view.
        mCurPosition = 0;
        // A cancelled Timer cannot schedule again, so a fresh one is created.
        mTimer = new Timer();
        // mTimerTask is wrapped in a new TimerTask because one TimerTask instance can be scheduled
        // only once. Scheduling it directly on a second call to go would throw
        // IllegalStateException.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mTimerTask.run();
            }
        }, 10, 8000);
    }

}
