/*
 * Defines the three roles of the media upload screen: the view gets one success or error callback
 * per operation, the model runs the tag and upload requests, and the presenter checks input and
 * drives each step. Tag and photo calls on the model report through OnLoadDataListener, while
 * video upload takes the upload manager's own listener. Photos can be uploaded from either a file
 * path or a content Uri through two model overloads.
 */
package com.belrorel.tinyscope.mvp.act.mediaUploadAct;

import android.net.Uri;

import com.belrorel.tinyscope.manager.ALiUploadManager;
import com.belrorel.tinyscope.models.TagItem;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.tag.NTagListBean;

import java.util.List;

public interface MediaUploadActContract {

    int TYPE_DEFAULT = -1;
    int TYPE_PHOTO = 0;
    int TYPE_VIDEO = 1;

    interface View extends BaseView {

        /**
         * The presenter passes the user's own tags as myTagList with an extra "+" item appended
         * last, so this list is never empty on success.
         */
        void loadAllTagSuccess(List<TagItem> defaultTagList, List<TagItem> myTagList);

        void loadAllTagError(String msg);

        void addTagSuccess();

        void addTagError(String msg);

        void removeTagSuccess();

        void removeTagError(String msg);

        void uploadCommunityPhotoSuccess();

        void uploadCommunityPhotoError(String msg);

        void uploadCommunityVideoSuccess();

        void uploadCommunityVideoError(String msg);
    }

    interface Model extends BaseModel {
        void loadTagList(OnLoadDataListener<NTagListBean> listener);

        void addTag(String tag, OnLoadDataListener<String> listener);

        void removeTag(String tag, OnLoadDataListener<String> listener);

        void uploadCommunityPhoto(String imagePath, String name, String tags, OnLoadDataListener<String> listener);

        void uploadCommunityPhoto(Uri imageUri, String name, String tags, OnLoadDataListener<String> listener);

        void uploadCommunityVideo(ALiUploadManager.VideoInfo video, ALiUploadManager.OnCommunityUploadListener listener);
    }

    interface Presenter extends BasePresenter {

        void loadTagList();

        void addTag(String tag);

        void removeTag(String tag);

        void uploadCommunityPhoto(StorageMedia.Media media, String title, String tag);

        void uploadCommunityVideo(StorageMedia.Media media, String title, String tag);
    }
}
