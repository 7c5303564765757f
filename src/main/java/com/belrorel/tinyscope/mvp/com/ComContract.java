/*
 * Declares the shared contract for common actions: numeric action flags, a Model of network calls
 * that each report back through an OnLoadDataListener, a Presenter of user actions, and a View
 * that receives results. ComLoadDataListener adapts the listener callbacks to the View. It shows
 * the View's loading indicator before a request and dismisses it afterwards. Success goes either
 * to a custom DataCallback or to View.actionSuccess, and errors always go to View.actionError.
 * Each result is tagged with the flag fixed when the listener was built. Instances come only from
 * its Builder, which defaults to showing and dismissing loading with a resource text and no
 * callback.
 */
package com.belrorel.tinyscope.mvp.com;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.NFindVideoPlayUrlBean;
import com.belrorel.tinyscope.net.models.home.NFeaturedVideoBean;
import com.belrorel.tinyscope.net.models.home.NGetVersionBean;
import com.belrorel.tinyscope.net.models.home.NRecommendUserBean;
import com.belrorel.tinyscope.net.models.home.NSelectionBean;

import java.util.List;

public interface ComContract {
    //公共操作种类
    int FLAG_ACTION_DEFAULT = 0;                    //默认
    /**
     * The View gets these values back with every result, so a single View can tell which action
     * finished; each value must stay distinct from the others.
     */
    int FLAG_ACTION_LOAD_LATEST_VERSION = 1;        //加载最新版本
    int FLAG_ACTION_LOAD_OFFICIAL_SELECTIONS = 2;   //加载官方精选
    int FLAG_ACTION_LOAD_FEATURED_VIDEOS = 3;       //加载精选视频
    int FLAG_ACTION_LOAD_RECOMMEND_USERS = 4;       //加载推荐用户
    int FLAG_ACTION_LOAD_BLACKLIST = 5;             //加载屏蔽的用户
    int FLAG_ACTION_BLACKLIST_ADD = 6;              //屏蔽用户
    int FLAG_ACTION_BLACKLIST_REMOVE = 7;           //解除屏蔽
    int FLAG_ACTION_FOLLOW = 8;                     //关注/取关用户
    int FLAG_ACTION_FIND_TWEET_VIDEO_URL = 9;       //查找 Tweet 视频 Url
    int FLAG_ACTION_LOGOUT = 10;                    //退出登录

    interface Model extends BaseModel {
        //加载最新版本
        void loadLatestVersion(OnLoadDataListener<NGetVersionBean> listener);

        //检测敏感词
        void checkSensitiveWord(String text, OnLoadDataListener<String> listener);

        //发送短信
        void sendSMS(String phone, int captcha_type, OnLoadDataListener<Integer> listener);

        //加载官方精选
        void loadOfficialSelections(OnLoadDataListener<List<NSelectionBean>> listener);

        //加载精选视频
        void loadFeaturedVideos(OnLoadDataListener<List<NFeaturedVideoBean>> listener);

        //加载推荐用户
        void loadRecommendUsers(OnLoadDataListener<List<NRecommendUserBean>> listener);

        //查询社区视频链接
        void findCommunityVideoUrl(String videoId, OnLoadDataListener<NFindVideoPlayUrlBean> listener);

        //查询 Tweet 视频链接
        void findTweetVideoUrl(String tweetId, OnLoadDataListener<NFindVideoPlayUrlBean> listener);

        //查询 MUser 登录状态
        void loadLoginStatus(OnLoadDataListener<NBaseBean> listener, int[] catchErrorCodes, MvpCallBack.Builder.OnCatchErrorCodeListener onCatchErrorCodeListener);

        //退出登录
        void logout(OnLoadDataListener<NBaseBean> listener);
    }


    interface Presenter extends BasePresenter {
        //加载最新版本
        void loadLatestVersion();

        //加载官方精选
        void loadOfficialSelections();

        //加载精选视频
        void loadFeaturedVideos();

        //加载推荐用户
        void loadRecommendUsers();

        //加载屏蔽的用户
        void loadBlacklist();

        //屏蔽/解除屏蔽用户
        void blacklist(String userId, boolean isRemove);

        //关注/取消关注用户
        void follow(String userId, boolean isFollower);

        //查找 Tweet 视频 Url
        void findTweetVideoUrl(String tweetId);

        //退出登录
        void logout();
    }

    interface View extends BaseView {
        /**
         * The payload type depends on the flag. For example, ComPresenter passes a user id String
         * for blacklist changes, a DataEvent for follow changes and a URL String for tweet videos.
         */
        void actionSuccess(Object object, int flag);

        void actionError(String error, int flag);
    }

    /**
     * The constructor is private, so only Builder.build creates instances. Every setting is copied
     * in at build time, so changing the Builder afterwards does not affect a listener that was
     * already built.
     */
    class ComLoadDataListener<T> implements OnLoadDataListener<T> {
        private Builder.DataCallback<T> dataCallback;
        private View comView;
        private int flag;
        private String contentLoading;
        private boolean isShowLoading;
        private boolean isDismissLoading;

        private ComLoadDataListener(Builder<T> builder) {
            comView = builder.getComView();
            flag = builder.getFlag();
            contentLoading = builder.getContentLoading();
            isShowLoading = builder.isShowLoading();
            isDismissLoading = builder.isDismissLoading();
            dataCallback = builder.getDataCallback();
        }

        @Override
        public void onLoadDataPre() {
            // The two loading flags are independent. With isShowLoading false and isDismissLoading
            // true, dismissLoading is still called when the request is done.
            if (isShowLoading) {
                comView.showLoading(contentLoading);
            }
        }

        @Override
        public void onLoadDataDone() {
            if (isDismissLoading) {
                comView.dismissLoading();
            }
        }

        @Override
        public void onLoadDataSuccess(T t) {
            // When a DataCallback is set, View.actionSuccess is not called at all, so the callback
            // alone must handle the result.
            if (dataCallback == null) {
                comView.actionSuccess(t, flag);
            } else {
                dataCallback.onResult(t, flag);
            }
        }

        @Override
        public void onLoadDataError(String error) {
            // Errors always reach the View, even when a DataCallback took over success handling.
            comView.actionError(error, flag);
        }

        public static class Builder<T> {
            /**
             * The default text is read from resources when the Builder is created, not when
             * loading is shown.
             */
            private String contentLoading = IApp.getResString(R.string.text_loading);
            private View comView;
            private int flag;
            private boolean isShowLoading = true;
            private boolean isDismissLoading = true;
            private DataCallback<T> dataCallback = null;

            /**
             * Error reporting always goes through comView, so it must not be null, whatever the
             * other options are.
             */
            public Builder(View comView, int flag) {
                this.comView = comView;
                this.flag = flag;
            }

            public Builder<T> contentLoading(String contentLoading) {
                this.contentLoading = contentLoading;
                return this;
            }

            public Builder<T> isShowLoading(boolean isShowLoading) {
                this.isShowLoading = isShowLoading;
                return this;
            }

            public Builder<T> isDismissLoading(boolean isDismissLoading) {
                this.isDismissLoading = isDismissLoading;
                return this;
            }

            public Builder<T> dataCallback(DataCallback<T> dataCallback) {
                this.dataCallback = dataCallback;
                return this;
            }

            public ComLoadDataListener<T> build() {
                return new ComLoadDataListener<>(this);
            }

            public View getComView() {
                return comView;
            }

            /**
             * These setters change the same fields as the fluent methods but return nothing; they
             * only affect listeners built after the change.
             */
            public void setComView(View comView) {
                this.comView = comView;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getContentLoading() {
                return contentLoading;
            }

            public void setContentLoading(String contentLoading) {
                this.contentLoading = contentLoading;
            }

            public boolean isShowLoading() {
                return isShowLoading;
            }

            public void setShowLoading(boolean showLoading) {
                isShowLoading = showLoading;
            }

            public boolean isDismissLoading() {
                return isDismissLoading;
            }

            public void setDismissLoading(boolean dismissLoading) {
                isDismissLoading = dismissLoading;
            }

            public DataCallback<T> getDataCallback() {
                return dataCallback;
            }

            public void setDataCallback(DataCallback<T> dataCallback) {
                this.dataCallback = dataCallback;
            }

            /**
             * The callback receives the same flag that the View would have received.
             */
            public interface DataCallback<T> {
                void onResult(T t, int flag);
            }
        }
    }
}
