/*
 * Implements the upload screen's model by sending each request to the shared RetrofitManager with
 * the current user's token, or to ALiUploadManager for video. Each network call gives the caller's
 * listener to an MvpCallBack builder. Only the success path is handled here, where the response
 * becomes the value the presenter expects. Tag changes report back the tag that was sent, and
 * photo uploads report the uploaded image's URL.
 */
package com.belrorel.tinyscope.mvp.act.mediaUploadAct;

import android.net.Uri;

import com.belrorel.tinyscope.manager.ALiUploadManager;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.tag.NTagListBean;
import com.belrorel.tinyscope.net.models.upload.NUploadImgBean;

public class MediaUploadActModel implements MediaUploadActContract.Model {

    @Override
    public void loadTagList(OnLoadDataListener<NTagListBean> listener) {
        // The whole NTagListBean goes to the listener unchanged; the presenter splits it into
        // default and own tags.
        RetrofitManager.getInstance().loadAllTag(MUser.getInstance().getToken(),
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NTagListBean>() {
                    @Override
                    public void onResult(NTagListBean result) {
                        listener.onLoadDataSuccess(result);
                    }
                }).build());
    }

    @Override
    public void addTag(String tag, OnLoadDataListener<String> listener) {
        // The response body is not read: on success the listener gets back the tag string that was
        // sent, so adding "cat" reports "cat".
        RetrofitManager.getInstance().addTag(MUser.getInstance().getToken(), tag,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(tag);
                    }
                }).build());
    }

    @Override
    public void removeTag(String tag, OnLoadDataListener<String> listener) {
        // Works like addTag: success reports the removed tag rather than any server data.
        RetrofitManager.getInstance().removeTag(MUser.getInstance().getToken(), tag,
                new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NBaseBean>() {
                    @Override
                    public void onResult(NBaseBean nBaseBean) {
                        listener.onLoadDataSuccess(tag);
                    }
                }).build());
    }

    @Override
    public void uploadCommunityPhoto(String imagePath, String name, String tags, OnLoadDataListener<String> listener) {
        // Unlike the tag calls, the listener is first wrapped in a ComResultListener, which is
        // then given to the builder. Success reads the URL through getData().getUrl(), so the
        // response must carry a data object.
        RetrofitManager.getInstance().uploadCommunityImg(MUser.getInstance().getToken(),
                imagePath,
                name,
                tags,
                new MvpCallBack.Builder<NUploadImgBean>(
                        new ComResultListener<>(listener, new ComResultListener.DataCallback<NUploadImgBean>() {
                            @Override
                            public void onResult(NUploadImgBean imgUrl) {
                                listener.onLoadDataSuccess(imgUrl.getData().getUrl());
                            }
                        })).build());
    }

    @Override
    public void uploadCommunityPhoto(Uri imageUri, String name, String tags, OnLoadDataListener<String> listener) {
        // Same as the path overload, except the image is given as a content Uri.
        RetrofitManager.getInstance().uploadCommunityImg(MUser.getInstance().getToken(),
                imageUri,
                name,
                tags,
                new MvpCallBack.Builder<NUploadImgBean>(
                        new ComResultListener<>(listener, new ComResultListener.DataCallback<NUploadImgBean>() {
                            @Override
                            public void onResult(NUploadImgBean imgUrl) {
                                listener.onLoadDataSuccess(imgUrl.getData().getUrl());
                            }
                        })).build());
    }

    @Override
    public void uploadCommunityVideo(ALiUploadManager.VideoInfo video, ALiUploadManager.OnCommunityUploadListener listener) {
        // Video bypasses Retrofit and the token: the upload manager singleton takes the VideoInfo
        // and reports through the given listener directly.
        ALiUploadManager.getInstance().uploadCommunityVideo(video, listener);
    }

}
