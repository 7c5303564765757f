package com.belrorel.tinyscope.mvp.act.mainAct;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.message.NMessageUnreadBean;
import com.belrorel.tinyscope.net.models.message.NMessageUnreadDataBean;

/**
 * Unread-message requests of the main screen, sent with the current user's token.
 */
public class MainActModel implements MainActContract.Model {

    @Override
    public void requestIsMessageUnread(OnLoadDataListener<Boolean> listener) {
        RetrofitManager.getInstance().requestIsMessageUnreadExist(MUser.getInstance().getToken(), new MvpCallBack.Builder<>(listener,
                new ComResultListener.DataCallback<NMessageUnreadBean>() {
                    @Override
                    public void onResult(NMessageUnreadBean bean) {
                        listener.onLoadDataSuccess(bean.getData().isUnread());
                    }
                }).build());
    }

    @Override
    public void requestMessageUnreadData(OnLoadDataListener<NMessageUnreadDataBean> listener) {
        RetrofitManager.getInstance().requestMessageUnreadData(MUser.getInstance().getToken(), new MvpCallBack.Builder<>(listener,
                new ComResultListener.DataCallback<NMessageUnreadDataBean>() {
                    @Override
                    public void onResult(NMessageUnreadDataBean bean) {
                        listener.onLoadDataSuccess(bean);
                    }
                }).build());
    }
}
