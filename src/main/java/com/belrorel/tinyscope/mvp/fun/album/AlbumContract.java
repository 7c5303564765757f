/*
 * Defines how the album screen is split up. The view shows media grouped by key and switches
 * between a normal mode and a select mode. The model loads all media, photos only or videos only,
 * and deletes either by media object or by Uri. Model results come back through the two listener
 * interfaces declared at the bottom of the file. The integer ACTION_ constants are separate from
 * the two-value ActionMode enum that getCurrentActionMode returns.
 */
package com.belrorel.tinyscope.mvp.fun.album;

import android.net.Uri;

import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface AlbumContract {
    enum ActionMode {
        Normal, Select,
    }
    int ACTION_NORMAL = 0;
    int ACTION_SELECT_UPLOAD_COMMUNITY = 1;
    int ACTION_SELECT_UPLOAD_EVENT_SKIN = 2;
    int ACTION_SELECT_UPDATE_USER_AVATAR = 3;
    int ACTION_SELECT_UPDATE_USER_COVER = 4;
    int ACTION_SELECT_PRIVATE_MESSAGE_IMAGES = 5;
    int ACTION_SELECT_FEEDBACK_IMAGES = 6;
    int ACTION_SELECT_SLIDE_RECOGNITION = 7;

    interface View extends BaseView {
        void loadMediaSuccess(Map<String, List<StorageMedia.Media>> mediaMap, List<StorageMedia.Media> selectedList, List<StorageMedia.KeyItem> itemList);
        void loadMediaError(String error);
        void deleteSuccess();
        void deleteError(String error);
        void changeModeToNormal();
        void changeModeToSelect(int action);
    }


    interface Model extends BaseModel {
        void loadMedia(OnLoadMediaListener listener);
        void loadPhoto(OnLoadMediaListener listener);
        void loadVideo(OnLoadMediaListener listener);
        void deleteMedia(StorageMedia.Media media, OnDeleteListener listener);
        void deleteMediaList(List<StorageMedia.Media> list, OnDeleteListener listener);
        void deleteMediaListByUri(List<Uri> list, OnDeleteListener listener);
    }


    interface Presenter extends BasePresenter {
        void loadMedia();
        void loadPhoto();
        void loadVideo();
        void deleteMedia(StorageMedia.Media media);
        void deleteMediaList(List<StorageMedia.Media> list);
        void deleteMediaListByUri(List<Uri> list);
        void changeModeToNormal();
        void changeModeToSelect(int action);
        ActionMode getCurrentActionMode();
    }


    interface OnLoadMediaListener {
        /**
         * mediaMap, mediaKeyList and itemList all come from the same StorageMedia load; here the
         * second argument is a list of string keys, whereas the view's matching argument is a list
         * of media.
         */
        void onLoadMediaSuccess(Map<String, List<StorageMedia.Media>> mediaMap,
                                List<String> mediaKeyList,
                                List<StorageMedia.KeyItem> itemList);
        void onLoadMediaError(String error);
    }

    interface OnDeleteListener {
        /**
         * Carries no result and no error, so callers learn only that deletion has finished, not
         * whether it succeeded.
         */
        void onDeleteComplete();
    }
}
