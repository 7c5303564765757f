/*
 * Runs the feedback flow for a screen that must also be an Activity: non-empty text is confirmed
 * in a tip dialog and sent through the model, and only after that succeeds are any attached images
 * compressed and uploaded. Compression runs on one thread per image, and a worker thread waits for
 * all of them with a latch. Uploads then run one at a time in list order, each started from the
 * previous upload's callback. Per-image results and the final list are posted to the view on the
 * UI thread while a LoadingManager dialog shows progress, and the feedback list load just relays
 * model callbacks to the view.
 */
package com.belrorel.tinyscope.mvp.fun.feedback;

import android.app.Activity;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.utils.UriUtil;
import com.belrorel.tinyscope.utils.picture.CompressorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FeedbackPresenter implements FeedbackContract.Presenter {

    private FeedbackContract.Model feedbackModel;
    private FeedbackContract.View feedbackView;
    private Activity activity;
    private DialogManager dialogManager;

    public FeedbackPresenter(FeedbackContract.View feedbackView, FeedbackContract.Model feedbackModel) {
        this.feedbackView = feedbackView;
        this.feedbackModel = feedbackModel;
        // The cast fails with ClassCastException unless the view is an Activity; the activity
        // backs the dialogs, UI-thread posting and image compression.
        this.activity = (Activity) feedbackView;
        this.dialogManager = new DialogManager(activity);
    }

    @Override
    public void loadFeedbackList() {
        feedbackModel.loadFeedbackList(new OnLoadDataListener<List<NFeedbackBean>>() {
            @Override
            public void onLoadDataPre() {
                feedbackView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                feedbackView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(List<NFeedbackBean> beanList) {
                feedbackView.loadFeedbackListSuccess(beanList);
            }

            @Override
            public void onLoadDataError(String error) {
                feedbackView.loadFeedbackListError(error);
            }
        });
    }

    @Override
    public void sendFeedback(String content, List<StorageMedia.Media> mediaList) {
        // Null or empty text is rejected before any dialog, so images cannot be sent without text.
        if (TextUtils.isEmpty(content)) {
            feedbackView.sendFeedbackError(IApp.getResString(R.string.error_empty_feedback));
        } else {
            dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_send_feedback), new TipDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    sendFeedbackText(content, mediaList);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Images are only handled from the text request's success callback, so a failed text send
     * reports an error and uploads nothing.
     */
    private void sendFeedbackText(String content, List<StorageMedia.Media> mediaList) {
        feedbackModel.sendFeedback(content, new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {
                feedbackView.showLoading(IApp.getResString(R.string.text_sending));
            }

            @Override
            public void onLoadDataDone() {
                feedbackView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {
                // isFinish is false when images follow, telling the view more work is pending;
                // with a null or empty list it is true.
                if (mediaList != null && mediaList.size() > 0) {
                    feedbackView.sendFeedbackSuccess(IApp.getResString(R.string.text_feedback_success_send_pic), false);
                    sendFeedbackImages(mediaList);
                } else {
                    feedbackView.sendFeedbackSuccess(IApp.getResString(R.string.text_feedback_success), true);
                }
            }

            @Override
            public void onLoadDataError(String error) {
                feedbackView.sendFeedbackError(error);
            }
        });
    }

    private void sendFeedbackImages(List<StorageMedia.Media> mediaList) {
        // This dialog is separate from the view's own loading and is dismissed only once the last
        // upload has reported.
        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_sending), true, false);
        // The latch wait must stay off the UI thread: each compression hands its path over through
        // runOnUiThread, so waiting there would block those hand-offs and never return.
        new Thread(() -> {
            List<FeedbackContract.UploadResult> uploadResultList = new ArrayList<>();
            // One count per media item; every branch of compressPhoto reports one path, so the
            // wait ends when each item has reported.
            CountDownLatch compressLatch = new CountDownLatch(mediaList.size());
            for (int i = 0; i < mediaList.size(); i++) {
                FeedbackContract.UploadResult uploadResult = new FeedbackContract.UploadResult(i, mediaList.get(i).getPath());
                // Compression runs on its own thread and sets the compressed path from the UI
                // thread when it finishes. The uploads start only after every item has reported.
                compressPhoto(mediaList.get(i), path -> {
                    uploadResult.setPathCompress(path);
                    compressLatch.countDown();
                });
                uploadResultList.add(uploadResult);
            }
            try {
                compressLatch.await();
            } catch (InterruptedException e) {
                // On interruption the flag is restored and uploads go ahead anyway; items whose
                // compression has not reported upload their original path through getPathCompress.
                Thread.currentThread().interrupt();
            }
            sendFeedbackImage(uploadResultList, 0);
        }).start();
    }

    // Uploads the images one after another, starting at the given position
    private void sendFeedbackImage(List<FeedbackContract.UploadResult> uploadResultList, int position) {
        // Ends the chain once position passes the last index: with three images, positions 0, 1
        // and 2 upload, and position 3 dismisses the dialog and hands the full list to the view.
        if (position >= uploadResultList.size()) {
            activity.runOnUiThread(() -> {
                LoadingManager.getInstance().dismissDialog();
                feedbackView.sendFeedbackImagesComplete(uploadResultList);
            });
        } else {
            FeedbackContract.UploadResult uploadResult = uploadResultList.get(position);
            // The next upload starts only from this request's success or error callback, so
            // uploads never overlap and one failure does not stop the rest.
            feedbackModel.sendFeedbackImage(uploadResult.getPathCompress(), new OnLoadDataListener<NBaseBean>() {
                @Override
                public void onLoadDataPre() {

                }

                @Override
                public void onLoadDataDone() {
                    // Updates the dialog with a one-based count, so finishing position 1 of 3
                    // shows the sending text followed by " : 2 / 3".
                    activity.runOnUiThread(() -> LoadingManager.getInstance().setMessage(IApp.getResString(R.string.text_sending) + " : " + (position + 1) + " / " + uploadResultList.size()));
                }

                @Override
                public void onLoadDataSuccess(NBaseBean bean) {
                    // The result is marked before the view is notified and before the next upload,
                    // so the final list holds every item's outcome.
                    uploadResult.setSuccess(true);
                    activity.runOnUiThread(() -> feedbackView.sendFeedbackImagesSingleComplete(uploadResult));
                    sendFeedbackImage(uploadResultList, position + 1);
                }

                @Override
                public void onLoadDataError(String error) {
                    uploadResult.setSuccess(false);
                    uploadResult.setError(error);
                    activity.runOnUiThread(() -> feedbackView.sendFeedbackImagesSingleComplete(uploadResult));
                    sendFeedbackImage(uploadResultList, position + 1);
                }
            });
        }
    }

    private void compressPhoto(StorageMedia.Media media, OnPhotoCompressListener onPhotoCompressListener) {
        new Thread(() -> {
            // Compression runs off the UI thread with the activity as context; a null or missing
            // output file sends control to the fallbacks below.
            File compressedImageFile = CompressorUtils.compressWithCompressor(activity, media.getUri(), 500);

            // The chosen path is delivered on the UI thread, which is where the latch in
            // sendFeedbackImages is counted down.
            activity.runOnUiThread(() -> {
                if (compressedImageFile != null
                        && compressedImageFile.exists()) {
                    onPhotoCompressListener.onCompressComplete(compressedImageFile.getAbsolutePath());
                } else {
                    // Fall back to the original gallery file when compression failed
                    File imageFile = UriUtil.getImageGalleryFile(media.getUri());
                    // If neither the compressed file nor the gallery file exists, the original
                    // media path is reported.
                    if (imageFile != null && imageFile.exists()) {
                        onPhotoCompressListener.onCompressComplete(imageFile.getAbsolutePath());
                    } else {
                        onPhotoCompressListener.onCompressComplete(media.getPath());
                    }
                }
            });
        }).start();
    }

    /**
     * Receives the one path chosen for a media item: the compressed file, the gallery file or the
     * original path.
     */
    private interface OnPhotoCompressListener {
        void onCompressComplete(String path);
    }
}
