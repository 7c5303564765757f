/*
 * Performs the four section searches by calling the shared Retrofit wrapper with the current
 * user's token, the keyword and a page number. Each method wraps the caller's listener in an
 * MvpCallBack built with a data callback. That callback unwraps the response bean down to its
 * inner list and passes only that list to onLoadDataSuccess. The model keeps no state of its own,
 * so paging and empty-result handling stay with the presenter.
 */
package com.belrorel.tinyscope.mvp.fm.homeSearchSectionFm;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.search.NSearchCommunityBean;
import com.belrorel.tinyscope.net.models.search.NSearchOfficialBean;
import com.belrorel.tinyscope.net.models.search.NSearchOfficialContentBean;
import com.belrorel.tinyscope.net.models.search.NSearchSlideBean;
import com.belrorel.tinyscope.net.models.search.NSearchUserBean;
import com.belrorel.tinyscope.net.models.search.NSearchUserContentBean;
import com.belrorel.tinyscope.net.models.slide.NSlideBean;

import java.util.List;

public class HomeSearchSectionFmModel implements HomeSearchSectionFmContract.Model {
	@Override
	public void searchOfficial(String keyword, int currentPage, OnLoadDataListener<List<NSearchOfficialContentBean>> listener) {
		// The token is read from the user singleton on every call, so a login change takes effect
		// on the next search.
		RetrofitManager.getInstance().searchHomeOfficial(
				MUser.getInstance().getToken(), keyword, currentPage, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NSearchOfficialBean>() {
					@Override
					public void onResult(NSearchOfficialBean data) {
						// Unwraps the response twice, first the outer bean and then its data, to
						// reach the list the presenter pages over.
						listener.onLoadDataSuccess(data.getData().getList());
					}
				}).build());
	}

	@Override
	public void searchCommunity(String keyword, int currentPage, OnLoadDataListener<List<NWorkBean>> listener) {
		RetrofitManager.getInstance().searchHomeCommunity(
				MUser.getInstance().getToken(), keyword, currentPage, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NSearchCommunityBean>() {
					@Override
					public void onResult(NSearchCommunityBean data) {
						listener.onLoadDataSuccess(data.getData().getList());
					}
				}).build());
	}

	@Override
	public void searchSlide(String keyword, int currentPage, OnLoadDataListener<List<NSlideBean>> listener) {
		RetrofitManager.getInstance().searchHomeSlide(
				MUser.getInstance().getToken(), keyword, currentPage, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NSearchSlideBean>() {
					@Override
					public void onResult(NSearchSlideBean data) {
						listener.onLoadDataSuccess(data.getData().getList());
					}
				}).build());
	}

	@Override
	public void searchUser(String keyword, int currentPage, OnLoadDataListener<List<NSearchUserContentBean>> listener) {
		// Same pattern as the other searches; only the endpoint and the response bean type differ.
		RetrofitManager.getInstance().searchHomeUser(
				MUser.getInstance().getToken(), keyword, currentPage, new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NSearchUserBean>() {
					@Override
					public void onResult(NSearchUserBean data) {
						listener.onLoadDataSuccess(data.getData().getList());
					}
				}).build());
	}
}
