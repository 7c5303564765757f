/*
 * Serves the user's own profile and contribution data to three presenter contracts from one class.
 * Each network method reads the session token from the MUser singleton at call time and calls one
 * RetrofitManager endpoint. It hands MvpCallBack a DataCallback that unwraps the response before
 * passing it to the listener, so the listener gets a plain value rather than the response bean.
 * loadContributionMineLocal instead parses a cached JSON string synchronously.
 */
package com.belrorel.tinyscope.mvp.fun.meInfo;

import android.text.TextUtils;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.act.cardMeAct.CardMeActContract;
import com.belrorel.tinyscope.mvp.act.meInfoAct.MeInfoActContract;
import com.belrorel.tinyscope.mvp.act.meInfoRegister.MeInfoRegisterActContract;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.community.NWorkListBean;
import com.belrorel.tinyscope.net.models.community.NWorkNoPassReasonBean;
import com.belrorel.tinyscope.net.models.login.NLoginBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class MeInfoModel implements
        MeInfoActContract.Model,
        MeInfoRegisterActContract.Model,
        CardMeActContract.Model {

    @Override
    public void loadMeInfo(final OnLoadDataListener<NUserBean> listener) {
        // The userInfo endpoint answers with an NLoginBean, and only its nested user is forwarded,
        // so callers never see the rest of that response.
        RetrofitManager.getInstance().userInfo(MUser.getInstance().getToken(), new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NLoginBean>() {
            @Override
            public void onResult(NLoginBean data) {
                listener.onLoadDataSuccess(data.getData().getUser());
            }
        }).build());
    }

    @Override
    public void editMeInfo(User user, final OnLoadDataListener<NBaseBean> listener) {
        // The edited User is sent whole along with the token, and the response bean is forwarded
        // unchanged for the caller to inspect.
        RetrofitManager.getInstance().updateProfile(MUser.getInstance().getToken(), user, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NBaseBean>() {
            @Override
            public void onResult(NBaseBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());
    }

    @Override
    public void loadContributionMine(final OnLoadDataListener<List<NWorkBean>> listener) {
        // The empty string is passed as the endpoint's second argument, and only the work list
        // inside the response reaches the listener.
        RetrofitManager.getInstance().listCommunityWorkMine(MUser.getInstance().getToken(), "", new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NWorkListBean>() {
            @Override
            public void onResult(NWorkListBean data) {
                listener.onLoadDataSuccess(data.getData().getList());
            }
        }).build());
    }

    @Override
    public void loadContributionMineLocal(OnLoadDataListener<List<NWorkBean>> listener) {
        // The listener hears back before this method returns, and onLoadDataPre and onLoadDataDone
        // are never called here.
        try {
            String productTitle = IApp.getACache().getAsString("ContributionMine");
            // A missing or empty cache entry is reported as "Null Data" without any parsing.
            if (!TextUtils.isEmpty(productTitle)) {
                BuglyManager.LogD("contribution me", productTitle);
                // Malformed text makes parse throw, and a top-level value that is not an array
                // makes getAsJsonArray throw; both end in the catch below with the same "Null
                // Data" error.
                JsonArray jsonArray = new JsonParser().parse(productTitle).getAsJsonArray();

                List<NWorkBean> l = new ArrayList<>();

                // An empty array "[]" skips the loop and still counts as success with an empty
                // list.
                if (jsonArray != null && jsonArray.size() > 0)
                    for (JsonElement jsonElement : jsonArray)
                        l.add(IApp.getGson().fromJson(jsonElement, NWorkBean.class));

                listener.onLoadDataSuccess(l);
            } else {
                listener.onLoadDataError("Null Data");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one thrown by a single element's Gson conversion, discards
            // the whole list rather than returning the elements parsed so far.
            listener.onLoadDataError("Null Data");
        }
    }

    @Override
    public void loadContributionNoPassReason(String workId, int type, final OnLoadDataListener<String> listener) {
        // workId and type are passed through as given, and only the reason string from the
        // response reaches the listener.
        RetrofitManager.getInstance().loadWorkNoPassReason(MUser.getInstance().getToken(), workId, type, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NWorkNoPassReasonBean>() {
            @Override
            public void onResult(NWorkNoPassReasonBean data) {
                listener.onLoadDataSuccess(data.getData().getReason());
            }
        }).build());
    }
}
