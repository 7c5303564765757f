/*
 * Loads another user's profile and works through RetrofitManager, sending the signed-in user's
 * token with the target id. Each call wraps the listener in a ComResultListener, whose
 * DataCallback unwraps the response and passes only the user or the work list to
 * onLoadDataSuccess.
 */
package com.belrorel.tinyscope.mvp.act.cardVisitorAct;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.community.NWorkListBean;
import com.belrorel.tinyscope.net.models.login.NLoginBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;

import java.util.List;

public class CardVisitorActModel implements CardVisitorActContract.Model {
    @Override
    public void loadUserInfoVisitor(String userId, final OnLoadDataListener<NUserBean> listener) {
        RetrofitManager.getInstance().userInfoVisitor(
                MUser.getInstance().getToken(),
                userId,
                new MvpCallBack.Builder<NLoginBean>(new ComResultListener<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean data) {
                        // The profile arrives in an NLoginBean, so the user is taken from its
                        // nested data.
                        listener.onLoadDataSuccess(data.getData().getUser());
                    }
                })).build()
        );
    }

    @Override
    public void loadContributionVisitor(String userId, final OnLoadDataListener<List<NWorkBean>> listener) {
        RetrofitManager.getInstance().listCommunityWorkVisitor(
                MUser.getInstance().getToken(),
                userId,
                "",
                new MvpCallBack.Builder<NWorkListBean>(new ComResultListener<NWorkListBean>(listener, new ComResultListener.DataCallback<NWorkListBean>() {
                    @Override
                    public void onResult(NWorkListBean data) {
                        // Only the list inside the response's data is delivered to the listener.
                        listener.onLoadDataSuccess(data.getData().getList());
                    }
                })).build()
        );
    }
}
