/*
 * Drives the album screen: it asks the model to load all media, only photos or only videos, shows
 * a loading message until a shared listener reports back, and puts every delete behind a
 * confirmation dialog. It also tracks whether the screen is in normal or select mode and keeps
 * that in step with the view. The view passed in is both the target of every callback and the
 * Activity the dialog manager is built on.
 */
package com.belrorel.tinyscope.mvp.fun.album;

import android.app.Activity;
import android.net.Uri;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlbumPresenter implements AlbumContract.Presenter {

    private AlbumContract.View albumView;
    private AlbumContract.Model albumModel;
    private DialogManager dialogManager;
    private AlbumContract.ActionMode currentActionMode;  // 当前操作模式

    /**
     * The cast requires the view to be an Activity; any other implementation fails here with a
     * ClassCastException. The mode always starts as Normal.
     */
    public AlbumPresenter(AlbumContract.View albumView, AlbumContract.Model albumModel) {
        this.albumView = albumView;
        this.albumModel = albumModel;
        currentActionMode = AlbumContract.ActionMode.Normal;
        dialogManager = new DialogManager((Activity) albumView);
    }

    @Override
    public AlbumContract.ActionMode getCurrentActionMode() {
        return currentActionMode;
    }

    @Override
    public void changeModeToNormal() {
        currentActionMode = AlbumContract.ActionMode.Normal;
        albumView.changeModeToNormal();
    }

    /**
     * The presenter's mode is updated before the view is told, so getCurrentActionMode already
     * reports the new mode while the view redraws.
     */
    @Override
    public void changeModeToSelect(int selectedCount) {
        currentActionMode = AlbumContract.ActionMode.Select;
        albumView.changeModeToSelect(selectedCount);
    }

    /**
     * All three load methods follow one pattern: show the loading text, then give the model a new
     * ComLoadMediaListener, which dismisses the loading text on both success and error.
     */
    @Override
    public void loadMedia() {
        albumView.showLoading(IApp.getResString(R.string.text_loading));
        albumModel.loadMedia(new ComLoadMediaListener(albumView));
    }

    @Override
    public void loadPhoto() {
        albumView.showLoading(IApp.getResString(R.string.text_loading));
        albumModel.loadPhoto(new ComLoadMediaListener(albumView));
    }

    @Override
    public void loadVideo() {
        albumView.showLoading(IApp.getResString(R.string.text_loading));
        albumModel.loadVideo(new ComLoadMediaListener(albumView));
    }

    /**
     * Result handler shared by every load request; it keeps its own reference to the view it
     * reports to.
     */
    private class ComLoadMediaListener implements AlbumContract.OnLoadMediaListener {
        AlbumContract.View albumView;

        public ComLoadMediaListener(AlbumContract.View albumView) {
            this.albumView = albumView;
        }

        @Override
        public void onLoadMediaSuccess(Map<String, List<StorageMedia.Media>> map, List<String> sortedList, List<StorageMedia.KeyItem> keyList) {
            albumView.dismissLoading();
            // Success needs all three collections to be non-null and non-empty, so an empty album
            // is reported as a load error. The first list shown is the media under the first key
            // of sortedList; for example, with sortedList ["a", "b"] the view receives
            // map.get("a").
            if (map != null && map.size() > 0 && sortedList != null && sortedList.size() > 0 && keyList != null && keyList.size() > 0) {
                albumView.loadMediaSuccess(map, map.get(sortedList.get(0)), keyList);
            } else {
                albumView.loadMediaError(IApp.getResString(R.string.error_load_data));
            }
        }

        @Override
        public void onLoadMediaError(String error) {
            albumView.dismissLoading();
            // The model's error text is passed to the view unchanged.
            albumView.loadMediaError(error);
        }
    }

    @Override
    public void deleteMedia(StorageMedia.Media media) {
        // The prompt text is chosen from the media type; the model deletes only after the user
        // confirms.
        String tip = "";
        switch (media.getType()) {
            case Video:
                tip = IApp.getResString(R.string.text_tip_delete_single_video);
                break;
            case Photo:
                tip = IApp.getResString(R.string.text_tip_delete_single_photo);
                break;
        }

        dialogManager.showTipDialog(tip, new TipDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                albumModel.deleteMedia(media, new AlbumContract.OnDeleteListener() {
                    @Override
                    public void onDeleteComplete() {
                        albumView.deleteSuccess();
                    }
                });
            }

            // Cancelling closes the dialog without any callback to the view or the model.
            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void deleteMediaList(List<StorageMedia.Media> mediaList) {
        // A null or empty selection is reported as an error and no dialog is shown.
        if (mediaList == null || mediaList.size() == 0) {
            albumView.deleteError(IApp.getResString(R.string.error_none_photo_or_video_selected));
            return;
        }
        dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_delete_selected_photos_or_videos), new TipDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // Unlike the single-item delete, a batch delete shows a deleting message, which
                // stays until the model reports completion.
                albumView.showLoading(IApp.getResString(R.string.text_deleting));
                List<String> pathList = new ArrayList<>();
                for (int i = 0; i < mediaList.size(); i++) {
                    pathList.add(mediaList.get(i).getPath());
                }
                albumModel.deleteMediaList(mediaList, new AlbumContract.OnDeleteListener() {
                    @Override
                    public void onDeleteComplete() {
                        albumView.dismissLoading();
                        albumView.deleteSuccess();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same confirm-then-delete flow as deleteMediaList, but the model receives content Uris
     * instead of media objects.
     */
    @Override
    public void deleteMediaListByUri(List<Uri> uriList) {
        if (uriList == null || uriList.size() == 0) {
            albumView.deleteError(IApp.getResString(R.string.error_none_photo_or_video_selected));
            return;
        }
        dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_delete_selected_photos_or_videos), new TipDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                albumView.showLoading(IApp.getResString(R.string.text_deleting));
                albumModel.deleteMediaListByUri(uriList, new AlbumContract.OnDeleteListener() {
                    @Override
                    public void onDeleteComplete() {
                        albumView.dismissLoading();
                        albumView.deleteSuccess();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
