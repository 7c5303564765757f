package com.belrorel.tinyscope.mvp.act.privateMessageAct;

import android.text.TextUtils;

import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageReadBean;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageUnreadBean;

import java.util.List;

/**
 * Contract tying the private-message screen's view, presenter and model together.
 */
public interface PrivateMessageActContract {

    /**
     * Outcome of one image in a batch send. position is the image's index in the selected media
     * list, so results can be matched back to the picked items.
     */
    class UploadResult {
        private int position;
        private String pathOrigin;
        private String pathCompress;
        /**
         * Stays false until an upload reports success, so a result that was never sent reads as
         * failed.
         */
        private boolean isSuccess = false;
        private String error;

        public UploadResult(int position, String pathOrigin) {
            this.position = position;
            this.pathOrigin = pathOrigin;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getPathOrigin() {
            return pathOrigin;
        }

        public void setPathOrigin(String pathOrigin) {
            this.pathOrigin = pathOrigin;
        }

        // Falls back to the original path while no compressed file is set
        public String getPathCompress() {
            return TextUtils.isEmpty(pathCompress) ? pathOrigin : pathCompress;
        }

        public void setPathCompress(String pathCompress) {
            this.pathCompress = pathCompress;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }
    }

    interface Model extends BaseModel {
        void loadReadPrivateMessage(String userId, OnLoadDataListener<NPrivateMessageReadBean> listener);

        void loadUnreadPrivateMessage(String userId, OnLoadDataListener<NPrivateMessageUnreadBean> listener);
    }

    interface View extends BaseView {
        void loadReadPrivateMessageSuccess(NPrivateMessageReadBean data);

        void loadReadPrivateMessageError(String error);

        void loadUnreadPrivateMessageSuccess(NPrivateMessageUnreadBean data);

        void loadUnreadPrivateMessageError(String error);

        void sendTextSuccess(String message);

        void sendTextError(String error);

        /**
         * Called once per image, in list order, after its upload ends, whether it succeeded or
         * failed.
         */
        void sendImagesSingleComplete(UploadResult uploadResult);

        /**
         * Reported only before any upload starts, when no media is selected.
         */
        void sendImagesError(String error);

        /**
         * Called once, after the last image, with every result, including the failed ones.
         */
        void sendImagesComplete(List<UploadResult> uploadResultList);
    }

    interface Presenter extends BasePresenter {
        void loadReadPrivateMessage(String userId);

        void loadUnreadPrivateMessage(String userId);

        void sendText(String userId, String message);

        void sendImages(String userId, List<StorageMedia.Media> mediaList, boolean artworkMaster);
    }
}
