/*
 * Supplies home fragment data from two sources: a network request made through RetrofitManager
 * with the current user's token, and a JSON copy kept under the key "HomeData" in the app cache.
 * Both sources report to the supplied OnLoadDataListener.
 */
package com.belrorel.tinyscope.mvp.fm.homeFm;

import android.text.TextUtils;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.home.NHomeDataBean;

public class HomeFmModel implements HomeFmContract.Model {

    @Override
    public void loadHomeDataNet(OnLoadDataListener<NHomeDataBean> listener) {
        // MvpCallBack is built with the listener itself as well as a DataCallback, and that
        // DataCallback passes the parsed bean straight to onLoadDataSuccess.
        RetrofitManager.getInstance().loadHomeData(MUser.getInstance().getToken(), new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NHomeDataBean>() {
            @Override
            public void onResult(NHomeDataBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());

    }

    @Override
    public void loadHomeDataLocal(OnLoadDataListener<NHomeDataBean> listener) {
        try {
            // This local path calls neither onLoadDataPre nor onLoadDataDone. A blank entry or a
            // null parse is reported as "Null Data", and any thrown exception, such as malformed
            // JSON, is reported as "Wrong Data".
            String stringData = IApp.getACache().getAsString("HomeData");
            if (!TextUtils.isEmpty(stringData)){
                NHomeDataBean data = IApp.getGson().fromJson(stringData, NHomeDataBean.class);
                if (data != null)
                    listener.onLoadDataSuccess(data);
                else
                    listener.onLoadDataError("Null Data");
            } else {
                listener.onLoadDataError("Null Data");
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onLoadDataError("Wrong Data");
        }
    }
}
