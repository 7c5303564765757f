/*
 * Defines how the preview screen's view, model and presenter talk to each other, plus integer
 * action codes naming what the preview was opened for. The presenter takes the view's requests for
 * body-part selection, media deletion and avatar or cover updates. The model does the deletions
 * and uploads and reports back through listener objects. The view gets a separate callback for
 * each outcome, with success and error kept apart.
 */
package com.belrorel.tinyscope.mvp.fun.preview;

import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;

public interface PreviewContract {

    /**
     * The action codes are distinct consecutive ints from 0 to 7, so a new action needs a value
     * not already listed here.
     */
    public static final int ACTION_NORMAL = 0;
    public static final int ACTION_COMMUNITY_UPLOAD = 1;
    public static final int ACTION_EVENT_SKIN_UPLOAD = 2;
    public static final int ACTION_UPDATE_USER_AVATAR = 3;
    public static final int ACTION_UPDATE_USER_COVER = 4;
    public static final int ACTION_SELECT_PRIVATE_MESSAGE_IMAGES = 5;
    public static final int ACTION_SELECT_FEEDBACK_IMAGES = 6;
    public static final int ACTION_LONG_PICTURE = 7;

    interface View extends BaseView {

        void selectBodyPartComplete(String bodyPart);

        void selectBodyPartError(String error);

        void deleteMediaComplete();

        void onUpdateAvatarSuccess();

        void onUpdateAvatarError(String error);

        void onUpdateUserCoverSuccess();

        void onUpdateUserCoverError(String error);
    }

    interface Model extends BaseModel {
        /**
         * The listener's String result is the value the presenter stores as the user's new avatar;
         * updateCover's result is used the same way for the cover.
         */
        void updateAvatar(StorageMedia.Media image, OnLoadDataListener<String> listener);

        void updateCover(StorageMedia.Media image, OnLoadDataListener<String> listener);

        /**
         * Deletion reports only completion, since AlbumContract.OnDeleteListener as used here has
         * no error callback.
         */
        void deleteMedia(StorageMedia.Media image, AlbumContract.OnDeleteListener listener);
    }

    interface Presenter extends BasePresenter {

        void selectBodyPartForUpload();

        void deleteMedia(StorageMedia.Media image);

        void updateAvatar(StorageMedia.Media image);

        void updateCover(StorageMedia.Media image);
    }
}
