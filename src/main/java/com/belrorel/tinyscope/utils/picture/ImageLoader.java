/*
 * Static helpers that start Glide loads into an ImageView from a URL string, Uri, drawable
 * resource id or Bitmap. Each public loader pairs a source with a RequestOptions built by the
 * private getOption factories, which layer disk caching, center-crop, circle or rounded-corner
 * transforms, and placeholder and error drawables. Most loaders also request a reduced-size
 * thumbnail, and some add a cross-fade transition. Two further methods clear Glide's disk and
 * memory caches, each only on the thread Glide requires for that operation.
 */
package com.belrorel.tinyscope.utils.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.belrorel.tinyscope.R;

public class ImageLoader {
    /**
     * Thumbnail size multiplier: Glide loads a preview at this fraction of the target size, e.g. a
     * 400x300 view first gets a 40x30 version, shown until the full image arrives.
     */
    private final static float SIZE_THUMBNAIL_DEFAULT = 0.1f;
    /**
     * Cross-fade duration in milliseconds passed to getTransitionFade.
     */
    private final static int DURATION_FADE_DEFAULT = 300;

    /**
     * Shared drawables for the loading placeholder, failed loads, and the default avatar.
     */
    public static final int ID_PIC_LOADING = R.drawable.ic_pic_loading;
    public static final int ID_PIC_ERROR = R.drawable.ic_pic_error;
    public static final int ID_PIC_AVATAR_DEFAULT = R.drawable.ic_logo_tinyscope_cartoon;

    // origin default
    public static void loadPic(Context context, String url, ImageView imageView) {
        // Center-cropped, showing the loading drawable until the image arrives and the error
        // drawable if the load fails.
        Glide.with(context)
                .load(url)
                .apply(getOptionCenterCrop(ID_PIC_LOADING, ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadPic(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .apply(getOptionCenterCrop(ID_PIC_LOADING, ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    // FitXY
    public static void loadPicFitXY(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(getOptionFitXY().placeholder(ID_PIC_LOADING).error(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadPicFitXY(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .apply(getOptionFitXY().placeholder(ID_PIC_LOADING).error(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadPicFitXY(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                .load(resId)
                .apply(getOptionFitXY().placeholder(ID_PIC_LOADING).error(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadPicFitXY(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context)
                .load(bitmap)
                .apply(getOptionFitXY().placeholder(ID_PIC_LOADING).error(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Uses the default avatar as both placeholder and error image, so a missing or failed
        // avatar still leaves the default avatar in the view.
        Glide.with(context)
                .load(url)
                .apply(getOptionCircle(ID_PIC_AVATAR_DEFAULT, ID_PIC_AVATAR_DEFAULT))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadAvatar(Context context, int resID, ImageView imageView) {
        Glide.with(context)
                .load(resID)
                .apply(getOptionCircle(ID_PIC_AVATAR_DEFAULT, ID_PIC_AVATAR_DEFAULT))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadChatPic(Context context, String url, ImageView imageView) {
        // No placeholder is set, and dontAnimate turns off Glide's transition when the image
        // arrives.
        Glide.with(context)
                .load(url)
                .apply(getOptionFitXY().dontAnimate().error(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    // PicRound Series Interface
    public static void loadPicRoundDefault(Context context, String url, ImageView imageView,int res) {
        // The res argument is used as the corner radius in dp, not as a drawable; the standard
        // loading and error drawables are applied.
        loadPicRound(context, url, imageView, res, ID_PIC_LOADING, ID_PIC_ERROR);
    }

    public static void loadPicCircle(Context context, String url, ImageView imageView) {
        // Circle crop with disk caching, but no placeholder or error drawable.
        Glide.with(context)
                .load(url)
                .apply(getOptionCircle())
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadPicCircle(Context context, String url, ImageView imageView, int id_pic_loading, int id_pic_loading_error) {
        Glide.with(context)
                .load(url)
                .apply(getOptionCircle(id_pic_loading, id_pic_loading_error))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadPicRound(Context context, String url, ImageView imageView, int paddingRound) {
        // paddingRound is a corner radius in dp that GlideRoundTransform converts to pixels, e.g.
        // 8 dp at density 2.0 gives a 16 px radius.
        Glide.with(context)
                .load(url)
                .apply(getOptionRound(context, paddingRound))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadPicRound(Context context, Uri uri, ImageView imageView, int paddingRound) {
        Glide.with(context)
                .load(uri)
                .apply(getOptionRound(context, paddingRound))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadPicRound(Context context, int resId, ImageView imageView, int paddingRound) {
        Glide.with(context)
                .load(resId)
                .apply(getOptionRound(context, paddingRound))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    public static void loadPicRound(Context context, String url, ImageView imageView, int paddingRound, int id_pic_loading, int id_pic_loading_error) {
        Glide.with(context)
                .load(url)
                .apply(getOptionRound(context, paddingRound, id_pic_loading, id_pic_loading_error))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    // Community special interface
    public static void loadCommunityImageGrid(Context context, String url, ImageView imageView) {
        // Adds a 300 ms cross-fade on top of the tenth-size thumbnail.
        Glide.with(context)
                .load(url)
                .apply(getOptionFitXY().error(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .transition(getTransitionFade(DURATION_FADE_DEFAULT))
                .into(imageView);
    }

    public static void loadCommunityImageLinear(Context context, String url, ImageView imageView) {
        // Unlike the neighbouring loaders it requests no thumbnail, so only the full-size load is
        // made.
        Glide.with(context)
                .load(url)
                .apply(getOptionCenterCrop().error(ID_PIC_ERROR))
                .transition(getTransitionFade(DURATION_FADE_DEFAULT))
                .into(imageView);
    }

    // Home Page Tweet picture loading interface
    public static void loadTweetImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(getOptionFitXY(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .transition(getTransitionFade(DURATION_FADE_DEFAULT))
                .into(imageView);
    }

    /**
     * @description Home Page Tweet Video Loading Interface
     */
    public static void loadTweetVideo(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(getOptionCenterCrop().error(ID_PIC_ERROR).dontAnimate())
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .transition(getTransitionFade(DURATION_FADE_DEFAULT))
                .into(imageView);
    }

    public static void loadCommunityDetailContent(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(getOptionFitXY(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .transition(getTransitionFade(DURATION_FADE_DEFAULT))
                .into(imageView);
    }


    // local pic media
    public static void loadLocalMedia(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(getOptionCenterCrop().error(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .transition(getTransitionFade(DURATION_FADE_DEFAULT))
                .into(imageView);
    }

    public static void loadLocalMedia(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .apply(getOptionCenterCrop().error(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .transition(getTransitionFade(DURATION_FADE_DEFAULT))
                .into(imageView);
    }

    public static void loadManualPic(Context context, String url, ImageView imageView) {
        // Uses a half-size thumbnail instead of the default tenth, e.g. 200x150 for a 400x300
        // view, giving a sharper but larger preview load.
        Glide.with(context)
                .load(url)
                .apply(getOptionCenterCrop(ID_PIC_LOADING, ID_PIC_ERROR))
                .thumbnail(0.5f)
                .into(imageView);
    }

    public static void loadSlideWikiImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(getOptionFitXY().error(ID_PIC_ERROR))
                .thumbnail(SIZE_THUMBNAIL_DEFAULT)
                .into(imageView);
    }

    // Cache interface
    public static void clearCacheDiskSelf(Context context) {
        try {
            // Glide's clearDiskCache must run off the main thread, so a main-thread caller gets a
            // new background thread and returns at once, while a caller on any other thread clears
            // synchronously.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            // Failures are only printed and never rethrown to the caller.
            e.printStackTrace();
        }
    }

    public static void clearCacheMemory(Context context) {
        try {
            // Glide's clearMemory must run on the main thread; when called from any other thread
            // this method clears nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static RequestOptions getOptionNormal(DiskCacheStrategy diskCacheStrategy) {
        return new RequestOptions()
                .diskCacheStrategy(diskCacheStrategy);
    }

    private static RequestOptions getOptionNormal() {
        // ALL caches both the original source data and the transformed resource on disk; the
        // circle and round factories set the same strategy themselves.
        return getOptionNormal(DiskCacheStrategy.ALL);
    }

    private static RequestOptions getOptionCenterCrop() {
        return getOptionNormal().centerCrop();
    }

    private static RequestOptions getOptionCenterCrop(int placeholderId, int errorId) {
        return getOptionCenterCrop().placeholder(placeholderId).error(errorId);
    }

    private static RequestOptions getOptionFitXY() {
        // Adds no crop or fit transform, so the ImageView's own scaleType decides how the image
        // fills the view.
        return getOptionNormal();
    }

    private static RequestOptions getOptionFitXY(int errorId) {
        return getOptionFitXY().error(errorId);
    }

    private static RequestOptions getOptionCircle() {
        // Starts from bitmapTransform, so CircleCrop is the single bitmap transform in these
        // options.
        return RequestOptions.bitmapTransform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private static RequestOptions getOptionCircle(int placeholderId, int errorId) {
        return getOptionCircle().placeholder(placeholderId).error(errorId);
    }

    private static RequestOptions getOptionRound(Context context, int paddingRound) {
        // GlideRoundTransform built with this constructor center-crops on its own before rounding
        // the corners.
        return new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, paddingRound))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private static RequestOptions getOptionRound(Context context, int paddingRound, int placeholderId, int errorId) {
        // Glide does not apply transformations to placeholder and error drawables, so these show
        // without rounded corners.
        return getOptionRound(context, paddingRound).placeholder(placeholderId).error(errorId);
    }

    private static DrawableTransitionOptions getTransitionFade(int duration) {
        // With cross-fade enabled, the previous drawable, such as the placeholder, fades out while
        // the new one fades in over the given milliseconds.
        return DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(duration)
                .setCrossFadeEnabled(true)
                .build());
    }

}
