package com.belrorel.tinyscope.mvp.act.privateMessageAct;

import android.app.Activity;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageReadBean;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageUnreadBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.utils.LanguageUtils;
import com.belrorel.tinyscope.utils.UriUtil;
import com.belrorel.tinyscope.utils.Uuid;
import com.belrorel.tinyscope.utils.picture.CompressorUtils;
import com.belrorel.tinyscope.utils.picture.LubanUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Message loading goes through actModel, while sending text and images goes through the shared
 * UserContract.Model.
 */
public class PrivateMessageActPresenter implements PrivateMessageActContract.Presenter {
    private PrivateMessageActContract.Model actModel;
    private PrivateMessageActContract.View actView;
    private UserContract.Model userModel;

    private Activity activity;
    private DialogManager dialogManager;

    public PrivateMessageActPresenter(PrivateMessageActContract.View actView, PrivateMessageActContract.Model actModel, UserContract.Model userModel) {
        this.actView = actView;
        this.actModel = actModel;
        this.userModel = userModel;
        // The view must be an Activity, or this cast throws ClassCastException. The activity is
        // needed for dialogs and runOnUiThread.
        this.activity = (Activity) actView;
        dialogManager = new DialogManager(activity);
    }

    @Override
    public void loadReadPrivateMessage(String userId) {
        actModel.loadReadPrivateMessage(userId, new OnLoadDataListener<NPrivateMessageReadBean>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                actView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(NPrivateMessageReadBean data) {
                actView.loadReadPrivateMessageSuccess(data);
            }

            @Override
            public void onLoadDataError(String error) {
                actView.loadReadPrivateMessageError(error);
            }
        });
    }

    @Override
    public void loadUnreadPrivateMessage(String userId) {
        actModel.loadUnreadPrivateMessage(userId, new OnLoadDataListener<NPrivateMessageUnreadBean>() {
            // The unread load shows no loading indicator, unlike the read load.
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NPrivateMessageUnreadBean data) {
                actView.loadUnreadPrivateMessageSuccess(data);
            }

            @Override
            public void onLoadDataError(String error) {
                actView.loadUnreadPrivateMessageError(error);
            }
        });
    }

    @Override
    public void sendText(String userId, String message) {
        // A null or empty message is rejected locally and no request is made.
        if (TextUtils.isEmpty(message))
            actView.sendTextError(IApp.getResString(R.string.error_empty_private_message));
        else
            userModel.sendPrivateText(userId, message, new OnLoadDataListener<NBaseBean>() {

                @Override
                public void onLoadDataPre() {
                    LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_sending));
                }

                @Override
                public void onLoadDataDone() {
                    LoadingManager.getInstance().dismissDialog();
                }

                @Override
                public void onLoadDataSuccess(NBaseBean data) {
                    // Passes back the text that was sent, not the response data.
                    actView.sendTextSuccess(message);
                }

                @Override
                public void onLoadDataError(String error) {
                    actView.sendTextError(error);
                }
            });
    }

    @Override
    public void sendImages(String userId, List<StorageMedia.Media> mediaList, boolean artworkMaster) {
        // A null or empty selection reports an error and shows no confirmation.
        if (mediaList == null || mediaList.size() == 0)
            actView.sendImagesError(IApp.getResString(R.string.error_no_pic_selected));
        else {
            StringBuilder message = new StringBuilder();
            // Any language other than "zh" gets the English prompt. The count is inserted, so 3
            // selected images give "... 3 pictures?".
            if (LanguageUtils.getCurrentLocale(activity).getLanguage().equals("zh")) {
                message.append("确定要发送这");
                message.append(mediaList.size());
                message.append("张图片？");
            } else {
                message.append("Are you suer to send these ");
                message.append(mediaList.size());
                message.append(" pictures?");
            }
            dialogManager.showTipDialog(message.toString(), new TipDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    // The dialog is dismissed only when the upload chain runs past the last index.
                    LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_sending), true, false);
                    // Compression and the upload chain run off the UI thread.
                    new Thread(() -> {
                        List<PrivateMessageActContract.UploadResult> resultList = new ArrayList<>();
                        for (int i = 0; i < mediaList.size(); i++) {
                            PrivateMessageActContract.UploadResult result = new PrivateMessageActContract.UploadResult(i, mediaList.get(i).getPath());
                            // artworkMaster sends the original file as is. Otherwise the photo
                            // is compressed here before any upload starts, and if no file
                            // results getPathCompress returns the original path.
                            if (artworkMaster) {
                                result.setPathCompress(mediaList.get(i).getPath());
                            } else {
                                File compressFile = CompressorUtils.compressWithCompressor(activity, mediaList.get(i).getUri(), 500);
                                if (compressFile != null && compressFile.exists()) {
                                    result.setPathCompress(compressFile.getAbsolutePath());
                                } else {
                                    File file = UriUtil.getImageGalleryFile(mediaList.get(i).getUri());
                                    if (file != null && file.exists())
                                        result.setPathCompress(file.getAbsolutePath());
                                }
                            }
                            resultList.add(result);
                        }
                        // Uploads start at index 0 and run one at a time.
                        sendPrivateMessageImage(userId, resultList, 0);
                    }).start();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Sends images one by one through recursion. Each completion, success or error, starts index +
     * 1, so one failure does not stop the batch. Once index reaches the list size, the dialog is
     * dismissed and all results are reported on the UI thread.
     */
    private void sendPrivateMessageImage(String userId, List<PrivateMessageActContract.UploadResult> uploadResultList, int index) {
        if (index >= uploadResultList.size()) {
            activity.runOnUiThread(() -> {
                LoadingManager.getInstance().dismissDialog();
                actView.sendImagesComplete(uploadResultList);
            });
        } else {
            PrivateMessageActContract.UploadResult uploadResult = uploadResultList.get(index);
            userModel.sendPrivateImage(userId, uploadResult.getPathCompress(), new OnLoadDataListener<NBaseBean>() {
                @Override
                public void onLoadDataPre() {

                }

                @Override
                public void onLoadDataDone() {
                    // The progress count is 1-based. With 3 images, index 0 shows "... : 1 / 3".
                    activity.runOnUiThread(() -> LoadingManager.getInstance().setMessage(IApp.getResString(R.string.text_sending) + " : " + (index + 1) + " / " + uploadResultList.size()));
                }

                @Override
                public void onLoadDataSuccess(NBaseBean data) {
                    uploadResult.setSuccess(true);
                    // Only the view call is posted to the UI thread; the next upload is started
                    // from the current thread.
                    activity.runOnUiThread(() -> actView.sendImagesSingleComplete(uploadResult));
                    sendPrivateMessageImage(userId, uploadResultList, index + 1);

                }

                @Override
                public void onLoadDataError(String error) {
                    uploadResult.setSuccess(false);
                    uploadResult.setError(error);
                    BuglyManager.LogD("send private message error",error);
                    activity.runOnUiThread(() -> actView.sendImagesSingleComplete(uploadResult));
                    sendPrivateMessageImage(userId, uploadResultList, index + 1);
                }
            });
        }

    }

    private interface OnPhotoCompressListener {
        void onCompressComplete(String path);
    }

    /**
     * Writes a JPEG beside the original under a random name. If no output file exists afterwards,
     * the listener gets the original path. The listener runs on the UI thread.
     */
    private void compressPhoto(String originPath, OnPhotoCompressListener listener) {
        String path = new File(originPath).getParentFile().getAbsolutePath() + File.separator + Uuid.getUuid() + ".jpg";
        LubanUtils.compressWithLuban(activity, new File(originPath), new File(path), 500);
        activity.runOnUiThread(() -> {
            if (new File(path).exists()) {
                listener.onCompressComplete(path);
            } else {
                listener.onCompressComplete(originPath);
            }
        });
    }

}
