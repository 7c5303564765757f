/*
 * Runs the home complex search over the network through RetrofitManager, sending the current
 * user's token and the keyword.
 */
package com.belrorel.tinyscope.mvp.fm.homeSearchComplexFm;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.search.NSearchComplexBean;

public class HomeSearchComplexFmModel implements HomeSearchComplexFmContract.Model {

    @Override
    public void searchComplex(String keyword, OnLoadDataListener<NSearchComplexBean> listener) {
        // MvpCallBack gets the listener itself together with a DataCallback, and that DataCallback
        // forwards the parsed search bean to onLoadDataSuccess.
        RetrofitManager.getInstance().searchHomeComplex(MUser.getInstance().getToken(), keyword, new MvpCallBack.Builder<>(
                listener, new ComResultListener.DataCallback<NSearchComplexBean>() {
            @Override
            public void onResult(NSearchComplexBean data) {
                listener.onLoadDataSuccess(data);
            }
        }).build());
    }
}
