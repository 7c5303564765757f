/*
 * Configures and launches the uCrop image cropper for either a file path or a StorageMedia.Media
 * item, then reads the cropped output back from the result Intent as a Uri, a file path or a
 * Bitmap. init fills one UCrop.Options in the constructor, and both start methods reuse it. The
 * crop is launched from the Activity passed in, so that Activity's result callback receives the
 * Intent read by getPathFromResult, getUriFromResult and getError.
 */
package com.belrorel.tinyscope.manager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.utils.picture.PictureUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;

public class UcropManager {
    private Activity activity;
    private UCrop.Options options;

    public UcropManager(Activity activity) {
        this.activity = activity;
        init();
    }

    /**
     * Each call replaces the options object; the three gesture values set what each uCrop tab
     * allows, the output is PNG and the decoded bitmap size is capped at 1080.
     */
    public void init() {
        options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(IApp.getResColor(R.color.colorUcrop));
        options.setStatusBarColor(IApp.getResColor(R.color.colorUcrop));
        options.setToolbarWidgetColor(IApp.getResColor(R.color.colorWhite));
        options.setActiveControlsWidgetColor(IApp.getResColor(R.color.colorWhite));
        options.setActiveControlsWidgetColor(IApp.getResColor(R.color.colorWhite));
        options.setToolbarTitle(IApp.getResString(R.string.text_edit_photo));
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setMaxBitmapSize(1080);
    }


    /**
     * 从本地路径开启截图
     */
    public void startUcrop(String path) {
        Uri sourceUri = Uri.fromFile(new File(path));
        // The cropped image is written to a random path from PictureUtil rather than back over the
        // source file.
        Uri destinationUri = Uri.fromFile(new File(PictureUtil.getRandomPicPath()));
        UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .start(activity);
    }

    /**
     * 从Media开启截图
     */
    public void startUcrop(StorageMedia.Media media) {
        // From API 29 the media item's content Uri is used instead of a file Uri built from its
        // path; the output goes to a random name in the app cache directory.
        Uri sourceUri = Build.VERSION.SDK_INT >= 29 ? media.getUri() : Uri.fromFile(new File(media.getPath()));
        Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), PictureUtil.getRandomPicName()));
        UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .start(activity);
    }

    /**
     * 从回调数据获取截图后的路径
     */
    public String getPathFromResult(Intent result) {
        // Returns "" when the Intent carries no output Uri, because getRealFilePath maps null to
        // "".
        final Uri resultUri = UCrop.getOutput(result);
        String lastPath = getRealFilePath(resultUri);
        return lastPath;
    }

    public Uri getUriFromResult(Intent result) {
        return UCrop.getOutput(result);
    }

    public Throwable getError(Intent data) {
        return UCrop.getError(data);
    }

    /**
     * 从Uri获取文件的本地路径
     */
    private String getRealFilePath(final Uri uri) {
        // No scheme or a file scheme returns the Uri path; a content scheme reads the DATA column
        // of the first row; any other scheme, a null cursor or a missing column leaves "".
        if (null == uri) return "";
        final String scheme = uri.getScheme();
        String data = "";
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    private Uri getUriByOsVersion(File file) {
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(file);
        }

        String fileProviderName = "com.belrorel.tinyscope.fileProvider";
        return FileProvider.getUriForFile(activity, fileProviderName, file);
    }

    /**
     * 从Uri获取Bitmap
     */
    public Bitmap getBitmapFromUri(Uri uri) {
        Bitmap bitmap = null;
        try {
            // Returns null if the image cannot be read, since the IOException is only printed.
            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
