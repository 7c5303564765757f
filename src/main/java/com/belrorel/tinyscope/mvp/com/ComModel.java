/*
 * Implements the Model by forwarding each request to the RetrofitManager singleton. The caller's
 * OnLoadDataListener is wrapped in an MvpCallBack, together with a DataCallback that unpacks the
 * response bean. Requests tied to the signed-in user pass the MUser singleton's token, read at the
 * moment of the call. The three list loaders turn a null or empty list into the error "Null Data",
 * so their listeners see only non-empty lists on success.
 */
package com.belrorel.tinyscope.mvp.com;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.NFindVideoPlayUrlBean;
import com.belrorel.tinyscope.net.models.home.NFeaturedVideoBean;
import com.belrorel.tinyscope.net.models.home.NGetFeaturedVideosBean;
import com.belrorel.tinyscope.net.models.home.NGetRecommendUsersBean;
import com.belrorel.tinyscope.net.models.home.NGetSelectionsBean;
import com.belrorel.tinyscope.net.models.home.NGetVersionBean;
import com.belrorel.tinyscope.net.models.home.NRecommendUserBean;
import com.belrorel.tinyscope.net.models.home.NSelectionBean;
import com.belrorel.tinyscope.net.models.login.NSendSMSBean;

import java.util.List;

public class ComModel implements ComContract.Model {
    @Override
    public void loadLatestVersion(final OnLoadDataListener<NGetVersionBean> listener) {
        RetrofitManager.getInstance().loadLatestVersion(new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NGetVersionBean>() {
            @Override
            public void onResult(NGetVersionBean bean) {
                // The whole response bean is forwarded unchanged.
                listener.onLoadDataSuccess(bean);
            }
        }).build());
    }

    @Override
    public void checkSensitiveWord(final String text, final OnLoadDataListener<String> listener) {
        RetrofitManager.getInstance().checkSensitiveWord(text, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NBaseBean>() {
            @Override
            public void onResult(NBaseBean bean) {
                // Success reports the caller's original text, not the response. The response bean
                // only signals that the check passed.
                listener.onLoadDataSuccess(text);
            }
        }).build());
    }

    @Override
    public void sendSMS(String phone, int captcha_type, final OnLoadDataListener<Integer> listener) {
        RetrofitManager.getInstance().sendSMS(phone, captcha_type, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NSendSMSBean>() {
            @Override
            public void onResult(NSendSMSBean bean) {
                // The caller receives only the verify token, read from the bean's nested data
                // object, not the whole bean.
                listener.onLoadDataSuccess(bean.getData().getVerifyToken());
            }
        }).build());
    }

    @Override
    public void loadOfficialSelections(final OnLoadDataListener<List<NSelectionBean>> listener) {
        RetrofitManager.getInstance().loadOfficialSelections(new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NGetSelectionsBean>() {
            @Override
            public void onResult(NGetSelectionsBean bean) {
                List<NSelectionBean> selections = bean.getData().getSelections();
                // A null list or a list of size 0 goes to onLoadDataError("Null Data") instead of
                // success. For example, a response with 0 selections produces an error, while one
                // with 3 selections is passed on as is.
                if (selections != null && selections.size() > 0) {
                    listener.onLoadDataSuccess(selections);
                } else {
                    listener.onLoadDataError("Null Data");
                }
            }
        }).build());
    }

    @Override
    public void loadFeaturedVideos(OnLoadDataListener<List<NFeaturedVideoBean>> listener) {
        // Unlike the other methods, this one wraps the listener and callback in an explicitly
        // constructed ComResultListener before handing them to MvpCallBack.Builder. The listener
        // parameter is not declared final but is never reassigned, so the anonymous class can
        // still capture it.
        RetrofitManager.getInstance().loadFeaturedVideos(new MvpCallBack.Builder<>(new ComResultListener(listener, new ComResultListener.DataCallback<NGetFeaturedVideosBean>() {
            @Override
            public void onResult(NGetFeaturedVideosBean bean) {
                List<NFeaturedVideoBean> video_platforms = bean.getData().getFeatured_videos();
                if (video_platforms != null && video_platforms.size() > 0) {
                    listener.onLoadDataSuccess(video_platforms);
                } else {
                    listener.onLoadDataError("Null Data");
                }
            }
        })).build());
    }

    @Override
    public void loadRecommendUsers(OnLoadDataListener<List<NRecommendUserBean>> listener) {
        // The token is fetched at call time, so a login or logout that happens between requests is
        // picked up by the next call.
        RetrofitManager.getInstance().loadRecommendUsers(MUser.getInstance().getToken(), new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NGetRecommendUsersBean>() {
            @Override
            public void onResult(NGetRecommendUsersBean bean) {
                List<NRecommendUserBean> recommend_users = bean.getData().getRecommend_users();
                if (recommend_users != null && recommend_users.size() > 0) {
                    listener.onLoadDataSuccess(recommend_users);
                } else {
                    listener.onLoadDataError("Null Data");
                }
            }
        }).build());
    }

    @Override
    public void findCommunityVideoUrl(String videoId, OnLoadDataListener<NFindVideoPlayUrlBean> listener) {
        RetrofitManager.getInstance().findCommunityVideoUrl(MUser.getInstance().getToken(), videoId, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NFindVideoPlayUrlBean>() {
            @Override
            public void onResult(NFindVideoPlayUrlBean bean) {
                listener.onLoadDataSuccess(bean);
            }
        }).build());
    }

    @Override
    public void findTweetVideoUrl(String tweetId, OnLoadDataListener<NFindVideoPlayUrlBean> listener) {
        RetrofitManager.getInstance().findTweetVideoUrl(MUser.getInstance().getToken(), tweetId, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NFindVideoPlayUrlBean>() {
            @Override
            public void onResult(NFindVideoPlayUrlBean bean) {
                listener.onLoadDataSuccess(bean);
            }
        }).build());
    }

    @Override
    public void loadLoginStatus(OnLoadDataListener<NBaseBean> listener, int[] catchErrorCodes, MvpCallBack.Builder.OnCatchErrorCodeListener onCatchErrorCodeListener) {
        // This is the only method that passes error codes and their handler to the builder's
        // catchErrorCode before build, so callers can react to specific codes separately from the
        // normal error path.
        RetrofitManager.getInstance().loadLoginStatus(MUser.getInstance().getToken(), new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NBaseBean>() {
            @Override
            public void onResult(NBaseBean bean) {
                listener.onLoadDataSuccess(bean);
            }
        }).catchErrorCode(catchErrorCodes, onCatchErrorCodeListener).build());
    }

    @Override
    public void logout(OnLoadDataListener<NBaseBean> listener) {
        // Only the server-side logout happens here; clearing local state on success is left to the
        // listener.
        RetrofitManager.getInstance().logout(MUser.getInstance().getToken(), new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NBaseBean>() {
            @Override
            public void onResult(NBaseBean bean) {
                listener.onLoadDataSuccess(bean);
            }
        }).build());
    }
}
