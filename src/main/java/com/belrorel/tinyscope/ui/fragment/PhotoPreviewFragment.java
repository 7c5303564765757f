/*
 * Shows one media item in a preview. Image paths are drawn into a PhotoView; anything else plays
 * in a StandardVideoView with a thumbnail. The arguments supply the path, an optional Uri that is
 * preferred for loading, and a position that lets EventBus update events target this page. The
 * video player follows the fragment's resume, pause and destroy callbacks.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.BaseFragment;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.ui.view.StandardVideoView;
import com.belrorel.tinyscope.ui.view.photoview.PhotoView;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import org.greenrobot.eventbus.EventBus;

public class PhotoPreviewFragment extends BaseFragment {

    // Views are assigned by the generated view binding
    PhotoView ivPhotoFragmentPhotoPreview;
    StandardVideoView videoActivityVideoPlayer;

    private String imgPath;
    /**
     * Index of this page, compared with UpdateImage positions so that only the matching page
     * reloads.
     */
    private int position;
    private OrientationUtils orientationUtils;
    private Uri uri;

    @Override
    protected void initDataFromArguments(Bundle arguments) {
        imgPath = arguments.getString("imgPath", "");
        position = arguments.getInt("position", 0);
        uri = arguments.getParcelable("uri");

        // The media type comes only from how imgPath ends, even when a Uri is given, and the match
        // is case-sensitive: "x.png" shows as an image, while "x.mp4" or "x.PNG" goes to the video
        // branch.
        if (imgPath.endsWith("jpeg") || imgPath.endsWith("jpg") || imgPath.endsWith("png")) {
            ivPhotoFragmentPhotoPreview.setVisibility(View.VISIBLE);
            videoActivityVideoPlayer.setVisibility(View.GONE);
            if (uri != null) {
                ImageLoader.loadPicFitXY(getContext(), uri, ivPhotoFragmentPhotoPreview);
            } else {
                ImageLoader.loadPicFitXY(getContext(), imgPath, ivPhotoFragmentPhotoPreview);
            }
        } else {
            ivPhotoFragmentPhotoPreview.setVisibility(View.GONE);
            videoActivityVideoPlayer.setVisibility(View.VISIBLE);
            // OrientationUtils is created only here, which is why onDestroy checks it for null.
            orientationUtils = new OrientationUtils(getSupportActivity(), videoActivityVideoPlayer);
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.FIT_XY);
            thumb.setAdjustViewBounds(true);
            if (uri != null) {
                ImageLoader.loadPicFitXY(getContext(), uri, thumb);
                // The second argument of setUp turns on caching while playing; when a Uri is
                // present, its string form is played instead of imgPath.
                videoActivityVideoPlayer.setUp(uri.toString(), true, "");
            } else {
                ImageLoader.loadPicFitXY(getContext(), imgPath, thumb);
                videoActivityVideoPlayer.setUp(imgPath, true, "");
            }
            videoActivityVideoPlayer.setNeedShowWifiTip(false);
            //增加封面
            videoActivityVideoPlayer.setThumbImageView(thumb);
            //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
            videoActivityVideoPlayer.getFullscreenButton().setOnClickListener(v1 -> {
                orientationUtils.resolveByClick();
            });
        }
    }

    @Override
    protected void doWhenEmptyArguments() {
        // With no arguments, the error drawable is shown in place of any media.
        ivPhotoFragmentPhotoPreview.setImageDrawable(IApp.getResDrawable(R.drawable.ic_pic_error));
    }

    @Override
    public void init() {
        ivPhotoFragmentPhotoPreview.enable();
        ivPhotoFragmentPhotoPreview.enableRotate();
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        super.onMessageEvent(event);
        switch (event.getFlag()) {
            case ComEvent.FLAG_UPDATE_VIEW_PAGER_IMAGE_PATH:
                // Events with this flag must be DataEvent instances carrying a
                // DataEvent.UpdateImage, or the casts throw. On the page with position 2, an
                // update for position 2 reloads the photo from the new Uri, and an update for
                // position 3 is ignored.
                DataEvent.UpdateImage update = (DataEvent.UpdateImage) ((DataEvent) event).getData();
                if (position == update.getPosition()) {
                    uri = update.getMedia().getUri();
                    ImageLoader.loadPicFitXY(getContext(), uri, ivPhotoFragmentPhotoPreview);
                }
                break;
        }
    }

    public void onViewClicked() {
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_PHOTO_PREVIEW_FULLSCREEN, "photo preview fullscreen change"));
    }

    @Override
    public void onResume() {
        super.onResume();
        videoActivityVideoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoActivityVideoPlayer.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos works on GSYVideoManager as a whole, so it stops every player it
        // manages, not only this page's.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_photo_preview;
    }
}
