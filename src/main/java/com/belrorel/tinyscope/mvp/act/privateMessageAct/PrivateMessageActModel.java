package com.belrorel.tinyscope.mvp.act.privateMessageAct;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageReadBean;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageUnreadBean;

/**
 * Fetches read and unread private messages through RetrofitManager, authenticating with the
 * current user's token.
 */
public class PrivateMessageActModel implements PrivateMessageActContract.Model {

    @Override
    public void loadReadPrivateMessage(String userId, OnLoadDataListener<NPrivateMessageReadBean> listener) {
        // Only success is forwarded here. The same listener is also handed to MvpCallBack.Builder
        // along with this callback.
        RetrofitManager.getInstance()
                .loadPrivateMessageRead(MUser.getInstance().getToken(), userId, new MvpCallBack.Builder<>(listener,
                        new ComResultListener.DataCallback<NPrivateMessageReadBean>() {
                            @Override
                            public void onResult(NPrivateMessageReadBean data) {
                                listener.onLoadDataSuccess(data);
                            }
                        }).build());
    }

    @Override
    public void loadUnreadPrivateMessage(String userId, OnLoadDataListener<NPrivateMessageUnreadBean> listener) {
        // Same request shape as the read load, but for unread messages.
        RetrofitManager.getInstance()
                .loadPrivateMessageUnread(MUser.getInstance().getToken(), userId, new MvpCallBack.Builder<>(listener,
                        new ComResultListener.DataCallback<NPrivateMessageUnreadBean>() {
                            @Override
                            public void onResult(NPrivateMessageUnreadBean data) {
                                listener.onLoadDataSuccess(data);
                            }
                        }).build());
    }
}
