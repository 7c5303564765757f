/*
 * Implements message data access for two contracts, with one method body serving both for each
 * operation. Each method reads the session token from the MUser singleton at call time and calls
 * the matching RetrofitManager endpoint. It wraps the listener in an MvpCallBack whose
 * DataCallback forwards the response bean unchanged. No paging state or cache is kept here, so
 * every call goes to the network with whatever page the caller gives.
 */
package com.belrorel.tinyscope.mvp.fun.message;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.fm.messageFm.MessageFmContract;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.message.NMessageListBean;
import com.belrorel.tinyscope.net.models.message.NMessageSourceBean;

public class MessageModel implements
        MessageContract.Model,
        MessageFmContract.Model {

    @Override
    public void listMessageAll(int page, final OnLoadDataListener<NMessageListBean> listener) {
        // The page is used exactly as the caller gives it; MessagePresenter starts at 1 on a
        // refresh.
        RetrofitManager.getInstance().listMessageAll(MUser.getInstance().getToken(), page, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NMessageListBean>() {
            @Override
            public void onResult(NMessageListBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());
    }

    @Override
    public void listMessagePrivate(int page, final OnLoadDataListener<NMessageListBean> listener) {
        // Same pattern as listMessageAll, against the private-message endpoint.
        RetrofitManager.getInstance().listMessagePrivate(MUser.getInstance().getToken(), page, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NMessageListBean>() {
            @Override
            public void onResult(NMessageListBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());
    }

    @Override
    public void listMessageLike(int page, final OnLoadDataListener<NMessageListBean> listener) {
        // Same pattern as listMessageAll, against the like-message endpoint.
        RetrofitManager.getInstance().listMessageLike(MUser.getInstance().getToken(), page, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NMessageListBean>() {
            @Override
            public void onResult(NMessageListBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());
    }

    @Override
    public void listMessageComment(int page, final OnLoadDataListener<NMessageListBean> listener) {
        // Same pattern as listMessageAll, against the comment-message endpoint.
        RetrofitManager.getInstance().listMessageComment(MUser.getInstance().getToken(), page, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NMessageListBean>() {
            @Override
            public void onResult(NMessageListBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());
    }

    @Override
    public void findMessageSource(String messageId, final OnLoadDataListener<NMessageSourceBean> listener) {
        // The whole source bean is forwarded, unlike MeInfoModel, which unwraps nested fields
        // before calling the listener.
        RetrofitManager.getInstance().findMessageSource(MUser.getInstance().getToken(), messageId, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NMessageSourceBean>() {
            @Override
            public void onResult(NMessageSourceBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());
    }

    @Override
    public void readMessage(String messageId, int type, final OnLoadDataListener<NBaseBean> listener) {
        // type is passed unchanged along with the message id; the NBaseBean reply is forwarded,
        // though the presenter reports back only the id.
        RetrofitManager.getInstance().readMessage(MUser.getInstance().getToken(), messageId, type, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NBaseBean>() {
            @Override
            public void onResult(NBaseBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());
    }

    @Override
    public void removeMessage(String messageId, int type, final OnLoadDataListener<NBaseBean> listener) {
        // Same shape as readMessage, against the remove endpoint.
        RetrofitManager.getInstance().removeMessage(MUser.getInstance().getToken(), messageId, type, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NBaseBean>() {
            @Override
            public void onResult(NBaseBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());
    }
}
