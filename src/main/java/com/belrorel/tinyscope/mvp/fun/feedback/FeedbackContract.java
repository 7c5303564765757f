/*
 * Declares the feedback screen's model, view and presenter roles and the per-image record passed
 * between them. The presenter takes the text and the chosen media. The model sends the text, loads
 * the list and uploads one image at a time, and the view receives each outcome. UploadResult
 * carries one image's index, paths, success flag and error from compression through upload to the
 * view.
 */
package com.belrorel.tinyscope.mvp.fun.feedback;

import android.text.TextUtils;

import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;

import java.util.List;

public interface FeedbackContract {

    /**
     * Holds one selected image's progress: position is its index in the media list and pathOrigin
     * its source path. pathCompress is filled in after compression, isSuccess stays false until an
     * upload succeeds, and error is set when one fails.
     */
    class UploadResult {
        private int position;
        private String pathOrigin;
        private String pathCompress;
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

        public String getPathCompress() {
            // Falls back to the original path when no compressed path was set or it is empty, so a
            // result with pathOrigin "/a.jpg" and no compression yields "/a.jpg".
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
        void sendFeedback(String content, OnLoadDataListener<NBaseBean> back);

        void loadFeedbackList(OnLoadDataListener<List<NFeedbackBean>> back);

        void sendFeedbackImage(String imagePath, OnLoadDataListener<NBaseBean> back);
    }

    interface View extends BaseView {

        void loadFeedbackListSuccess(List<NFeedbackBean> beans);

        void loadFeedbackListError(String error);

        /**
         * isFinish is true when the text was the whole send and false when image uploads follow.
         */
        void sendFeedbackSuccess(String result, boolean isFinish);

        void sendFeedbackError(String error);

        void sendFeedbackImagesComplete(List<UploadResult> uploadResultList);

        /**
         * Called once per image as each upload ends, while sendFeedbackImagesComplete is called
         * once with the whole list after the last one.
         */
        void sendFeedbackImagesSingleComplete(UploadResult uploadResult);

    }

    interface Presenter extends BasePresenter {
        void sendFeedback(String content, List<StorageMedia.Media> mediaList);

        void loadFeedbackList();
    }
}
