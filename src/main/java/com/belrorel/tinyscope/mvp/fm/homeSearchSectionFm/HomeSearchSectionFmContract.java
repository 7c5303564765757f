/*
 * Declares the MVP contract for one search-results section: the presenter keeps a page type and a
 * keyword, asks the model for a page of results of that type, and hands each list or error back to
 * the view. The isAdd flag on every search callback tells the view whether the results are an
 * appended page or a fresh first page. Follow, slide-wiki and video-URL lookups share the same
 * view and report through their own success and error pairs.
 */
package com.belrorel.tinyscope.mvp.fm.homeSearchSectionFm;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.search.NSearchOfficialContentBean;
import com.belrorel.tinyscope.net.models.search.NSearchUserContentBean;
import com.belrorel.tinyscope.net.models.slide.NSlideBean;
import com.belrorel.tinyscope.net.models.slide.NSlideWikiContentBean;

import java.util.List;

public interface HomeSearchSectionFmContract {

	/**
	 * Selects which of the four Model search calls and which View success callback a load uses.
	 */
	enum PageType {
		Official, Community, Slide, User
	}

	interface View extends BaseView {
		void searchOfficialSuccess(List<NSearchOfficialContentBean> list, boolean isAdd);

		void searchCommunitySuccess(List<NWorkBean> list, boolean isAdd);

		void searchSlideSuccess(List<NSlideBean> list, boolean isAdd);

		void searchUserSuccess(List<NSearchUserContentBean> list, boolean isAdd);

		/**
		 * Reached both for failed requests and, when isAdd is true, for the no-more-data case.
		 */
		void searchError(String message, boolean isAdd);

		/**
		 * isFollow carries the state after the change, not the state before it.
		 */
		void followSuccess(String userid, boolean isFollow);

		void followError(String message);

		void loadSlideWikiSuccess(NSlideWikiContentBean bean);

		void loadSlideWikiError(String message);

		void findCommunityVideoUrlSuccess(String url, String title);

		void findCommunityVideoUrlError(String message);

		void findTweetVideoUrlSuccess(String url);

		void findTweetVideoUrlError(String message);
	}

	interface Model extends BaseModel {
		void searchOfficial(String keyword, int currentPage, OnLoadDataListener<List<NSearchOfficialContentBean>> listener);

		void searchCommunity(String keyword, int currentPage, OnLoadDataListener<List<NWorkBean>> listener);

		void searchSlide(String keyword, int currentPage, OnLoadDataListener<List<NSlideBean>> listener);

		void searchUser(String keyword, int currentPage, OnLoadDataListener<List<NSearchUserContentBean>> listener);
	}

	interface Presenter extends BasePresenter {
		void setPageType(PageType pageType);

		void setKeyword(String keyword);

		PageType getPageType();

		void loadData(boolean isAdd);

		void follow(String userId, boolean isFollower);

		void loadSlideWiki(String id);

		void findCommunityVideoUrl(String id, int type, String title);

		void findTweetVideoUrl(String id);
	}
}
