/*
 * Connects the upload screen to its models. It loads and edits the user's tags, and it runs photo
 * and video uploads as a chain: input checks, a sensitive-word check of the title through the
 * shared ComContract model, preparing the file, and then the upload. Each step starts from the
 * previous step's callback, so this order is fixed. Tag results are reshaped into TagItem lists
 * before they reach the view. The view must also be an Activity, because it is used as the dialog
 * context and to post work to the UI thread.
 */
package com.belrorel.tinyscope.mvp.act.mediaUploadAct;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.ALiUploadManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.models.TagItem;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.net.models.tag.NTagBean;
import com.belrorel.tinyscope.net.models.tag.NTagListBean;
import com.belrorel.tinyscope.utils.UriUtil;
import com.belrorel.tinyscope.utils.picture.CompressorUtils;
import com.belrorel.tinyscope.utils.picture.PictureUtil;
import com.belrorel.tinyscope.utils.picture.VideoUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the upload screen. isUploading keeps a second photo or video upload from starting
 * while one is in progress. It is set when the title check begins, and cleared on check failure,
 * on upload done, on video copy failure, or when no photo file can be found.
 */
public class MediaUploadActPresenter implements MediaUploadActContract.Presenter {

    private final static String TAG = "MediaUploadActPresenter";

    private MediaUploadActContract.View actView;
    private MediaUploadActContract.Model actModel;
    private ComContract.Model comModel;

    private Activity activity;

    private boolean isUploading = false;

    public MediaUploadActPresenter(MediaUploadActContract.View actView,
                                   MediaUploadActContract.Model actModel,
                                   ComContract.Model comModel) {
        this.actView = actView;
        this.actModel = actModel;
        this.comModel = comModel;
        // The view is cast, so a view that is not an Activity throws ClassCastException here.
        this.activity = (Activity) actView;
    }

    @Override
    public void loadTagList() {
        // Loading is shown on pre and hidden on done. Because of this, a refresh started after
        // addTag or removeTag also hides the loading those calls showed.
        actModel.loadTagList(new OnLoadDataListener<NTagListBean>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                actView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(NTagListBean tagList) {
                // defaultX fills the first list and my fills the second. The second list always
                // ends with a "+" item: two own tags give three items, and no own tags give just
                // the "+".
                List<NTagBean> defaultData = tagList.getData().getDefaultX();
                List<NTagBean> myData = tagList.getData().getMy();

                List<TagItem> defaultTagList = new ArrayList<>();
                List<TagItem> allTagList = new ArrayList<>();

                for (int i = 0; i < defaultData.size(); i++) {
                    defaultTagList.add(new TagItem(defaultData.get(i)));
                }

                for (int i = 0; i < myData.size(); i++) {
                    allTagList.add(new TagItem(myData.get(i)));
                }

                allTagList.add(new TagItem("+", false));

                actView.loadAllTagSuccess(defaultTagList, allTagList);
            }

            @Override
            public void onLoadDataError(String msg) {
                actView.loadAllTagError(msg);
            }
        });
    }

    @Override
    public void addTag(String tag) {
        actModel.addTag(tag, new OnLoadDataListener<String>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_working));
            }

            // Left empty on purpose. On success the loading stays up and the follow-up loadTagList
            // hides it when it finishes; on error it is dismissed explicitly below.
            @Override
            public void onLoadDataDone() {
            }

            @Override
            public void onLoadDataSuccess(String result) {
                actView.addTagSuccess();
                loadTagList();
            }

            @Override
            public void onLoadDataError(String msg) {
                actView.dismissLoading();
                actView.addTagError(msg);
            }
        });
    }

    @Override
    public void removeTag(String tag) {
        actModel.removeTag(tag, new OnLoadDataListener<String>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_working));
            }

            // Same loading hand-off as addTag: success relies on the loadTagList refresh to
            // dismiss loading.
            @Override
            public void onLoadDataDone() {
            }

            @Override
            public void onLoadDataSuccess(String result) {
                actView.removeTagSuccess();
                loadTagList();
            }

            @Override
            public void onLoadDataError(String msg) {
                actView.dismissLoading();
                actView.removeTagError(msg);
            }
        });
    }

    @Override
    public void uploadCommunityPhoto(StorageMedia.Media media, String title, String tag) {

        // The guards run in this order and stop at the first failure, so an upload already running
        // is reported before any input error. isUploading is set only later, when checkTitle's
        // check begins.
        if (isUploading) {
            actView.uploadCommunityPhotoError(IApp.getResString(R.string.text_uploading));
            return;
        }

        // Only the path is checked here, while the compression step reads the photo through
        // media.getUri().
        if (media == null || TextUtils.isEmpty(media.getPath())) {
            actView.uploadCommunityPhotoError("上传作品不能为空");
            return;
        }

        if (TextUtils.isEmpty(title)) {
            actView.uploadCommunityPhotoError(IApp.getResString(R.string.error_empty_work_title));
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            actView.uploadCommunityPhotoError(IApp.getResString(R.string.error_empty_upload_tag));
            return;
        }

        // The upload receives the title delivered by the check callback, not the title argument.
        checkTitle(title, new OnCheckTitleListener() {
            @Override
            public void onCheckSuccess(String title) {
                uploadCommunityPhotoNetWork(media, title, tag);
            }

            @Override
            public void onCheckError(String msg) {
                actView.uploadCommunityPhotoError(msg);
            }
        });
    }

    @Override
    public void uploadCommunityVideo(StorageMedia.Media media, String title, String tag) {

        // Same guards in the same order as the photo upload, reported through the video error
        // callback.
        if (isUploading) {
            actView.uploadCommunityVideoError(IApp.getResString(R.string.text_uploading));
            return;
        }

        if (media == null || TextUtils.isEmpty(media.getPath())) {
            actView.uploadCommunityVideoError("上传作品不能为空");
            return;
        }

        if (TextUtils.isEmpty(title)) {
            actView.uploadCommunityVideoError(IApp.getResString(R.string.error_empty_work_title));
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            actView.uploadCommunityVideoError(IApp.getResString(R.string.error_empty_upload_tag));
            return;
        }

        checkTitle(title, new OnCheckTitleListener() {
            @Override
            public void onCheckSuccess(String title) {
                Log.e(TAG, "onCheckSuccess: ");
                uploadCommunityVideoNetWork(media, title, tag);
            }

            @Override
            public void onCheckError(String msg) {
                Log.e(TAG, "onCheckError: ");
                actView.uploadCommunityVideoError(msg);
            }
        });
    }

    /**
     * Starts the upload session: the flag is set and the checking message shown when the model
     * signals pre. On success the loading is left up for the upload step. On failure the flag is
     * cleared and loading dismissed before the listener is told, so the user can retry.
     */
    private void checkTitle(String title, OnCheckTitleListener listener) {
        comModel.checkSensitiveWord(title, new OnLoadDataListener<String>() {
            @Override
            public void onLoadDataPre() {
                isUploading = true;
                actView.showLoading(IApp.getResString(R.string.text_checking));
            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(String title) {
                listener.onCheckSuccess(title);
            }

            @Override
            public void onLoadDataError(String msg) {
                isUploading = false;
                actView.dismissLoading();
                listener.onCheckError(msg);
            }
        });
    }

    private void uploadCommunityPhotoNetWork(StorageMedia.Media media, String title, String tag) {
        // Shown before compression starts, because compressPhoto does its work on a background
        // thread.
        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_uploading),
                false, false);
        compressPhoto(media, new OnPhotoCompressListener() {
            @Override
            public void onCompressComplete(Uri compressImageUri) {
                // compressPhoto reports only through the path overload below; this overload
                // uploads from media.getUri().
                actModel.uploadCommunityPhoto(media.getUri(), title, tag, new OnLoadDataListener<String>() {
                    @Override
                    public void onLoadDataPre() {

                    }

                    @Override
                    public void onLoadDataDone() {
                        // Done is the point where a new upload is allowed again, whether the
                        // upload succeeded or failed.
                        isUploading = false;
                        actView.dismissLoading();
                    }

                    @Override
                    public void onLoadDataSuccess(String result) {
                        actView.uploadCommunityPhotoSuccess();
                    }

                    @Override
                    public void onLoadDataError(String msg) {
                        actView.uploadCommunityPhotoError(msg);
                    }
                });
            }

            @Override
            public void onCompressComplete(String compressImagePath) {
                // compressImagePath is either the compressed file or, if compression produced
                // nothing, the original gallery file.
                actModel.uploadCommunityPhoto(compressImagePath, title, tag, new OnLoadDataListener<String>() {
                    @Override
                    public void onLoadDataPre() {

                    }

                    @Override
                    public void onLoadDataDone() {
                        isUploading = false;
                        actView.dismissLoading();
                    }

                    @Override
                    public void onLoadDataSuccess(String result) {
                        actView.uploadCommunityPhotoSuccess();
                    }

                    @Override
                    public void onLoadDataError(String msg) {
                        actView.uploadCommunityPhotoError(msg);
                    }
                });
            }
        });
    }

    private void uploadCommunityVideoNetWork(StorageMedia.Media media, String title, String tag) {
        // copyVideo runs on the calling thread and only finds the gallery file for the Uri; no
        // copy is made.
        copyVideo(media, new OnCopyVideoListener() {
            @Override
            public void onCopyComplete(String videoOutUri) {
                actModel.uploadCommunityVideo(new ALiUploadManager.VideoInfo(videoOutUri, title, tag), new ALiUploadManager.OnCommunityUploadListener() {
                    @Override
                    public void onUploadStart() {
                        // The progress dialog appears only when the manager reports the start,
                        // after the title check and file lookup have passed.
                        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_uploading),
                                false, false);
                        // dismissing the dialog cancels the running upload
                        LoadingManager.getInstance().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ALiUploadManager.getInstance().cancel();
                            }
                        });
                    }

                    @Override
                    public void onUploadDone() {
                        // Clears the flag so that another upload can start.
                        isUploading = false;
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onUploadProgress(long uploadedBytes, long totalBytes) {
                        // Progress is a percentage with one decimal: 512 of 2048 bytes gives 0.25
                        // * 100 = "25.0%". A totalBytes of zero makes the float division NaN or
                        // infinite. The dialog text is set through runOnUiThread, whichever thread
                        // reports progress.
                        DecimalFormat format = new DecimalFormat("#0.0");
                        String progress = format.format(((float) uploadedBytes / totalBytes) * 100.0) + "%";
                        activity.runOnUiThread(() -> {
                            LoadingManager.getInstance().setMessage(IApp.getResString(R.string.text_uploaded) + ": " + progress);
                        });
                    }

                    @Override
                    public void onUploadSuccess() {
                        actView.uploadCommunityVideoSuccess();
                    }

                    @Override
                    public void onUploadError(String msg) {
                        actView.uploadCommunityVideoError(msg);
                    }
                });
            }

            @Override
            public void onCopyFail() {
                Log.e(TAG, "onCopyFail: ");
                // Reached when no gallery file exists for the video Uri. This path resets the flag
                // itself, because no upload callback will follow.
                isUploading = false;
                LoadingManager.getInstance().dismissDialog();
                actView.uploadCommunityVideoError("视频文件不存在");
            }
        });
    }

    private void compressPhoto(StorageMedia.Media media, OnPhotoCompressListener listener) {
        new Thread(() -> {
            // Compression runs off the UI thread. Every outcome, including the fallback and the
            // failure, is handled back on the UI thread through runOnUiThread.
            File compressFile = CompressorUtils.compressWithCompressor(activity, media.getUri(), 500);
            activity.runOnUiThread(() -> {
                if (compressFile != null && compressFile.exists()) {
                    listener.onCompressComplete(compressFile.getAbsolutePath());
                } else {
                    // fall back to the original gallery file
                    Log.e(TAG, "compressPhoto not exists: ");
                    File file = UriUtil.getImageGalleryFile(media.getUri());
                    if (file != null && file.exists()) {
                        listener.onCompressComplete(file.getAbsolutePath());
                    } else {
                        // If neither file is found, the session ends here: the flag is cleared and
                        // loading dismissed, because no upload will report done.
                        isUploading = false;
                        actView.dismissLoading();
                        actView.uploadCommunityPhotoError("图片文件不存在");
                    }
                }
            });
        }).start();
    }

    private void copyVideo(StorageMedia.Media media, OnCopyVideoListener listener) {
        Log.e(TAG, "copyVideo: " + media.getUri());
        Log.e(TAG, "copyVideo: " + media.getPath());
        // A null or missing file means failure, so a Uri that cannot be mapped to a gallery file
        // ends in onCopyFail.
        File file = UriUtil.getVideoGalleryFile(media.getUri());
        if (file != null && file.exists()) {
            Log.e(TAG, "copyVideo success: " + file.getAbsolutePath());
            listener.onCopyComplete(file.getAbsolutePath());
        } else {
            Log.e(TAG, "copyVideo fail: ");
            listener.onCopyFail();
        }
    }

    /**
     * Builds a thumbnail on a background thread and saves it as temp.jpg next to the video,
     * replacing any earlier file of that name. If no bitmap is produced, the listener is never
     * called, because only the success method is used. The video path must have a parent
     * directory, since getParentFile() is dereferenced.
     */
    private void createVideoThumbnail(String videoPath, OnCreateVideoThumbnailListener listener) {
        new Thread(() -> {
            Bitmap videoThumbnail = VideoUtil.getVideoThumbnail(videoPath);
            if (videoThumbnail != null) {
                File videoFile = new File(videoPath);
                String thumbnailPath = videoFile.getParentFile().getAbsolutePath() + File.separator + "temp.jpg";
                PictureUtil.saveBitmap(thumbnailPath, videoThumbnail);
                activity.runOnUiThread(() -> {
                    listener.onCreateThumbnailSuccess(thumbnailPath);
                });
            }
        }).start();
    }

    /**
     * 检查作品名称接口
     */
    private interface OnCheckTitleListener {
        /**
         * Receives the title as returned by the sensitive-word check.
         */
        void onCheckSuccess(String title);

        void onCheckError(String msg);
    }


    /**
     * 图片压缩接口
     */
    private interface OnPhotoCompressListener {
        /**
         * The result can arrive as a Uri or as a file path, so an implementer must handle both
         * overloads.
         */
        void onCompressComplete(Uri compressImageUri);

        void onCompressComplete(String compressImagePath);
    }

    private interface OnCopyVideoListener {
        /**
         * outPath is the absolute path of the existing gallery video, not of a new copy.
         */
        void onCopyComplete(String outPath);

        void onCopyFail();
    }


    private interface OnCreateVideoThumbnailListener {
        void onCreateThumbnailSuccess(String thumbnailPath);

        void onCreateThumbnailError(String msg);
    }
}
