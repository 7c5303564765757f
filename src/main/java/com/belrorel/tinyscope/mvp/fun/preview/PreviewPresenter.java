/*
 * Connects the preview view to its model. Each public operation passes the model a listener that
 * turns progress and results into view callbacks. Body-part selection is a chain of dialogs built
 * with a DialogManager: the first pick decides whether a second wheel, a text input or an
 * immediate result follows. After a successful avatar or cover upload, the returned string is
 * written into the user held by MUser and saved through DbManager, then MUser is refreshed and a
 * user-info event is posted on the default EventBus.
 */
package com.belrorel.tinyscope.mvp.fun.preview;

import android.content.Context;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;
import com.belrorel.tinyscope.ui.dialog.SimpleInputDialog;
import com.belrorel.tinyscope.ui.dialog.WheelDialog;

import org.greenrobot.eventbus.EventBus;

public class PreviewPresenter implements PreviewContract.Presenter {

    private DialogManager dialogManager;
    private PreviewContract.View previewView;
    private PreviewContract.Model previewModel;

    /**
     * The view must also be an Android Context, because it is cast and passed to DialogManager;
     * any other implementation throws ClassCastException here.
     */
    public PreviewPresenter(PreviewContract.View previewView, PreviewContract.Model previewModel) {
        this.previewView = previewView;
        this.previewModel = previewModel;
        this.dialogManager = new DialogManager((Context) previewView);
    }

    @Override
    public void selectBodyPartForUpload() {
        // Only the chosen name reaches the view; the numeric id given to onSelected is dropped.
        showSelectBodyPartDialog(new OnSelectBodyPartListener() {
            @Override
            public void onSelected(String bodyPart, int bodyPartId) {
                previewView.selectBodyPartComplete(bodyPart);
            }

            @Override
            public void onError(String error) {
                previewView.selectBodyPartError(error);
            }
        });
    }

    @Override
    public void deleteMedia(StorageMedia.Media image) {
        // The view is told only that deletion completed; this listener offers no failure path.
        previewModel.deleteMedia(image, new AlbumContract.OnDeleteListener() {
            @Override
            public void onDeleteComplete() {
                previewView.deleteMediaComplete();
            }
        });
    }

    @Override
    public void updateAvatar(StorageMedia.Media image) {
        // The uploading indicator is shown in onLoadDataPre and hidden in onLoadDataDone, so it
        // only appears and disappears if the model calls both.
        previewModel.updateAvatar(image, new OnLoadDataListener<String>() {
            @Override
            public void onLoadDataPre() {
                previewView.showLoading(IApp.getResString(R.string.text_uploading));
            }

            @Override
            public void onLoadDataDone() {
                previewView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(String avatar) {
                // The user record is updated, saved and announced before the view's success
                // callback runs.
                saveAvatar(avatar);
                previewView.onUpdateAvatarSuccess();
            }

            @Override
            public void onLoadDataError(String error) {
                previewView.onUpdateAvatarError(error);
            }
        });
    }

    @Override
    public void updateCover(StorageMedia.Media image) {
       previewModel.updateCover(image, new OnLoadDataListener<String>() {
           @Override
           public void onLoadDataPre() {
               previewView.showLoading(IApp.getResString(R.string.text_uploading));
           }

           @Override
           public void onLoadDataDone() {
               previewView.dismissLoading();
           }

           @Override
           public void onLoadDataSuccess(String cover) {
               // Same order as for the avatar: the cover is stored and the change event posted
               // before the view is told of success.
               saveCover(cover);
               previewView.onUpdateUserCoverSuccess();
           }

           @Override
           public void onLoadDataError(String error) {
               previewView.onUpdateUserCoverError(error);
           }
       });
    }

    /**
     * On confirm, ids 1 and 5 open a second wheel, 6 opens a text input, and every other id
     * completes at once. For example, confirming id 3 calls listener.onSelected with that wheel's
     * label and 3.
     */
    private void showSelectBodyPartDialog(final OnSelectBodyPartListener listener) {
        dialogManager.showBodyPartSelectDialog(new WheelDialog.OnClickListener() {
            @Override
            public void onConfirm(int bodyPartId, String bodyPart) {
                switch (bodyPartId) {
                    // hand: pick a sub-part
                    case 1:
                        // The same listener is passed on, so the caller receives the sub-part
                        // chosen in the second dialog, not this first pick.
                        showSelectBodyPartHandDialog(listener);
                        break;

                    // leg: pick a sub-part
                    case 5:
                        showSelectBodyPartLegDialog(listener);
                        break;

                    // other: free text input
                    case 6:
                        showInputBodyPartDialog(listener);
                        break;

                    default:
                        listener.onSelected(bodyPart, bodyPartId);
                        break;
                }
            }

            // Cancelling calls neither onSelected nor onError, so the caller gets no callback at
            // all; the sub-dialogs below behave the same way.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The sub-part's own name and id go straight to the listener, and no further dialog follows.
     */
    private void showSelectBodyPartHandDialog(final OnSelectBodyPartListener listener) {
        dialogManager.showBodyPartHandSelectDialog(new WheelDialog.OnClickListener() {
            @Override
            public void onConfirm(int bodyPartId, String bodyPart) {
                listener.onSelected(bodyPart, bodyPartId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Mirrors the hand dialog: the picked leg sub-part goes directly to the listener.
     */
    private void showSelectBodyPartLegDialog(final OnSelectBodyPartListener listener) {
        dialogManager.showBodyPartLegSelectDialog(new WheelDialog.OnClickListener() {
            @Override
            public void onConfirm(int bodyPartId, String bodyPart) {
                listener.onSelected(bodyPart, bodyPartId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showInputBodyPartDialog(final OnSelectBodyPartListener listener) {
        dialogManager.showInputBodyPartDialog(new SimpleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String bodyPart) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Changes the User object held by MUser in place, then persists it.
     */
    private void saveAvatar(String avatar) {
        User user = MUser.getInstance().getData();
        user.setAvatar(avatar);
        saveUser(user);
    }

    /**
     * Same as saveAvatar, but for the cover field.
     */
    private void saveCover(String cover) {
        User user = MUser.getInstance().getData();
        user.setCover(cover);
        saveUser(user);
    }

    /**
     * The record is written first, then MUser.refresh() is called, and only then is the
     * FLAG_CHANGE_USER_INFO event posted.
     */
    private void saveUser(User user) {
        // A new DbManager is created for each save; none is kept in a field.
        final DbManager dbManager = new DbManager();
        dbManager.saveUserInfo(user);
        MUser.getInstance().refresh();
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO, "Change User Info"));
    }

    /**
     * Carries the result of the body-part dialog chain back to selectBodyPartForUpload, which
     * forwards only the name to the view.
     */
    private interface OnSelectBodyPartListener {
        void onSelected(String bodyPart, int bodyPartId);
        void onError(String error);
    }
}
