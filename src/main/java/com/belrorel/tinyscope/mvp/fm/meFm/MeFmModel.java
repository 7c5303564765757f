/*
 * Supplies the personal page's data. The user profile, the user's own works and a work's rejection
 * reason come from RetrofitManager calls authenticated with the current user's token. Each call is
 * wrapped in an MvpCallBack that unwraps the response's data before passing it to the listener.
 * The works can also be read from a local ACache entry holding a JSON array, which the presenter
 * writes after each network fetch.
 */
package com.belrorel.tinyscope.mvp.fm.meFm;

import android.text.TextUtils;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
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

public class MeFmModel implements MeFmContract.Model {

    @Override
    public void loadMeInfo(final OnLoadDataListener<NUserBean> callback) {
        // The response is an NLoginBean, and only its nested user object reaches the listener.
        RetrofitManager.getInstance().userInfo(
                MUser.getInstance().getToken(),
                new MvpCallBack.Builder<>(
                        callback,
                        new ComResultListener.DataCallback<NLoginBean>() {
                            @Override
                            public void onResult(NLoginBean Bean) {
                                callback.onLoadDataSuccess(Bean.getData().getUser());
                            }
                        }
                ).build()
        );
    }

    @Override
    public void loadContributionMineNet(final OnLoadDataListener<List<NWorkBean>> callback) {
        // Only the list inside the response's data is forwarded. The request's second argument is
        // sent as an empty string.
        RetrofitManager.getInstance().listCommunityWorkMine(
                MUser.getInstance().getToken(),
                "",
                new MvpCallBack.Builder<>(
                        callback,
                        new ComResultListener.DataCallback<NWorkListBean>() {
                            @Override
                            public void onResult(NWorkListBean Bean) {
                                callback.onLoadDataSuccess(Bean.getData().getList());
                            }
                        }
                ).build()
        );
    }

    /**
     * Runs synchronously and never calls onLoadDataPre or onLoadDataDone, so only
     * onLoadDataSuccess or onLoadDataError reach the caller, and they do so before this method
     * returns.
     */
    @Override
    public void loadContributionMineLocal(OnLoadDataListener<List<NWorkBean>> callback) {
        List<NWorkBean> list;
        String str;
        try {
            str = IApp.getACache().getAsString("ContributionMine");
            // A null or empty entry is reported as Null Data without any parsing.
            if (TextUtils.isEmpty(str)) {
                callback.onLoadDataError("Null Data");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLoadDataError("Wrong Data");
            return;
        }

        try {
            BuglyManager.LogD("contribution me", str);
            JsonParser parser = new JsonParser();
            // getAsJsonArray throws when the text is not an array, which lands in the catch below.
            // An empty array yields an empty list and still succeeds.
            JsonArray array = parser.parse(str).getAsJsonArray();
            list = new ArrayList<>();
            if (null != array && array.size() > 0) {
                for (JsonElement item : array) {
                    // Each element is converted with the app's shared Gson instance, the same one
                    // the presenter uses to write this cache entry.
                    list.add(IApp.getGson().fromJson(item, NWorkBean.class));
                }
            }
            callback.onLoadDataSuccess(list);
        } catch (Exception e) {
            // a failure while reporting the parse error is reported as wrong data
            try {
                // Any exception in the block above, including one thrown by the success callback,
                // is reported as Null Data.
                e.printStackTrace();
                callback.onLoadDataError("Null Data");
            } catch (Exception e2) {
                e2.printStackTrace();
                callback.onLoadDataError("Wrong Data");
            }
        }
    }

    @Override
    public void loadContributionNoPassReason(String id, int contentType, final OnLoadDataListener<String> callback) {
        RetrofitManager.getInstance().loadWorkNoPassReason(
                MUser.getInstance().getToken(),
                id, contentType,
                new MvpCallBack.Builder<>(
                        callback,
                        new ComResultListener.DataCallback<NWorkNoPassReasonBean>() {
                            @Override
                            public void onResult(NWorkNoPassReasonBean Bean) {
                                // Only the reason text is forwarded; the id and content type are
                                // not part of the result.
                                callback.onLoadDataSuccess(Bean.getData().getReason());
                            }
                        }
                ).build()
        );
    }

}
