/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Video player view on android.media.MediaPlayer drawing into a TextureView. It shows a cover
 * (setThumbImageView) until playback starts, a top bar with back button and title, and a bottom
 * bar with play/pause and fullscreen buttons. The views are built in code; a subclass may add its
 * own controls in {@link #getLayoutId()}, which is inflated over everything, or add views to
 * {@link #mTopContainer} / {@link #mBottomContainer}.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPARING = 1;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 5;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    protected static final int CURRENT_STATE_ERROR = 7;

    protected TextureView mTextureView;
    protected FrameLayout mThumbImageViewLayout;
    protected LinearLayout mTopContainer;
    protected LinearLayout mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;

    protected String mUrl;
    protected String mTitle;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack mVideoAllCallBack;

    private MediaPlayer mediaPlayer;
    private Surface surface;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** A layout of the subclass's own controls, inflated over the player; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopContainer = bar(context, Gravity.TOP);
        mBackButton = button(context, android.R.drawable.ic_menu_revert);
        mTopContainer.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // The bottom bar holds only play/pause and fullscreen; the library's seek bar, time labels
        // and loading indicator are not built here.
        mBottomContainer = bar(context, Gravity.BOTTOM);
        mStartButton = button(context, android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStart());
        mBottomContainer.addView(mStartButton);
        mBottomContainer.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        mFullscreenButton = button(context, android.R.drawable.ic_menu_zoom);
        mBottomContainer.addView(mFullscreenButton);

        // A subclass layout is added on top of the bars and buttons built above, whereas in the
        // library getLayoutId names the whole player layout and its standard views are found in it
        // by id.
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    private LinearLayout bar(Context context, int gravity) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    private ImageView button(Context context, int icon) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** Sets the source (a path or uri string) and title; cacheWithPlay is accepted and ignored. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    /** Accepted and ignored: the stand-in never asks before playing on mobile data. */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPARING) {
            startPlayLogic();
        }
    }

    /** Prepares the source and starts playing once prepared. */
    public void startPlayLogic() {
        if (mUrl == null) return;
        releasePlayer();
        GSYVideoManager.instance().setCurrent(this);
        // Each view owns its own android.media.MediaPlayer here, where the library plays through a
        // player held by GSYVideoManager, by default on its IJK kernel, so the formats and
        // behaviour that play can differ.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            setState(CURRENT_STATE_AUTO_COMPLETE);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError();
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> fitVideo(width, height));
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            if (surface != null) mediaPlayer.setSurface(surface);
            setState(CURRENT_STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError();
        }
    }

    private void onError() {
        setState(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    /** Pauses if playing; onVideoResume continues from there. */
    public void onVideoPause() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback and frees the MediaPlayer; the cover shows again. */
    public void release() {
        releasePlayer();
        setState(CURRENT_STATE_NORMAL);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        boolean started = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        mThumbImageViewLayout.setVisibility(started ? GONE : VISIBLE);
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Sizes the texture to the video's aspect ratio inside this view. */
    private void fitVideo(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) return;
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        ViewGroup.LayoutParams lp = mTextureView.getLayoutParams();
        lp.width = (int) (videoWidth * scale);
        lp.height = (int) (videoHeight * scale);
        mTextureView.setLayoutParams(lp);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
