/*
 * Drives one search section: it remembers the page type and keyword, turns loadData(isAdd) into a
 * numbered page request on the matching model search, and maps each result to the view's success,
 * no-more-data or error callback. A single currentPage and isNoMore pair is shared by whichever
 * page type is active, so setPageType and setKeyword should come before the first loadData(false),
 * which resets paging. Follow, slide-wiki and video-URL requests go to their own models and wrap
 * the request in the shared loading dialog, while searches show none.
 */
package com.belrorel.tinyscope.mvp.fm.homeSearchSectionFm;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.mvp.fun.slideWiki.SlideWikiContract;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.NFindVideoPlayUrlBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.search.NSearchOfficialContentBean;
import com.belrorel.tinyscope.net.models.search.NSearchUserContentBean;
import com.belrorel.tinyscope.net.models.slide.NSlideBean;
import com.belrorel.tinyscope.net.models.slide.NSlideWikiBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import java.util.List;

public class HomeSearchSectionFmPresenter implements HomeSearchSectionFmContract.Presenter {

	/**
	 * Taken once from the view fragment at construction and used for the loading and tip dialogs.
	 */
	private Activity activity;
	private SlideWikiContract.Model slideModel;
	private UserContract.Model userModel;
	private ComContract.Model comModel;

	private HomeSearchSectionFmContract.View fmView;
	private HomeSearchSectionFmContract.Model fmModel;
	/**
	 * Must be set before loadData, which switches on it; a null value makes that switch throw a
	 * NullPointerException.
	 */
	private HomeSearchSectionFmContract.PageType pageType;

	private DialogManager dialogManager;

	/**
	 * One-based number of the last requested page; a refresh sets it to 1, and each load-more adds
	 * one before the request.
	 */
	private int currentPage;
	/**
	 * Set when a page comes back empty; while it is true, load-more answers with the no-more-data
	 * message without calling the model.
	 */
	private boolean isNoMore;
	private String keyword = "";

	public HomeSearchSectionFmPresenter(HomeSearchSectionFmContract.View fmView, HomeSearchSectionFmContract.Model fmModel,
	                                    SlideWikiContract.Model slideModel, UserContract.Model userModel, ComContract.Model comModel) {
		this.fmView = fmView;
		this.fmModel = fmModel;
		this.slideModel = slideModel;
		this.userModel = userModel;
		this.comModel = comModel;

		// The view is cast to a Fragment, so any View implementation handed in must also be a
		// Fragment.
		activity = ((Fragment) fmView).getActivity();
		dialogManager = new DialogManager(activity);
	}

	@Override
	public void setPageType(HomeSearchSectionFmContract.PageType pageType) {
		this.pageType = pageType;
	}

	@Override
	public HomeSearchSectionFmContract.PageType getPageType() {
		return pageType;
	}

	@Override
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public void loadData(boolean isAdd) {
		switch (pageType) {
			case Official:
				loadOfficialData(isAdd);
				break;
			case Community:
				loadCommunityData(isAdd);
				break;
			case Slide:
				loadSlideData(isAdd);
				break;
			case User:
				loadUserData(isAdd);
				break;
		}
	}

	@Override
	public void loadSlideWiki(String id) {
		// The loading dialog spans the wiki request, and only the inner bean from the response
		// reaches the view.
		slideModel.loadSlideWiki(id, new OnLoadDataListener<NSlideWikiBean>() {
			@Override
			public void onLoadDataPre() {
				LoadingManager.getInstance().showDialog(activity);
			}

			@Override
			public void onLoadDataDone() {
				LoadingManager.getInstance().dismissDialog();
			}

			@Override
			public void onLoadDataSuccess(NSlideWikiBean data) {
				fmView.loadSlideWikiSuccess(data.getData());
			}

			@Override
			public void onLoadDataError(String message) {
				fmView.loadSlideWikiError(message);
			}
		});
	}

	@Override
	public void findCommunityVideoUrl(String id, int type, String title) {
		// Only video content has a play URL to fetch; any other type is reported as a load error
		// without a request.
		if (type != CommunityContract.CONTENT_TYPE_VIDEO) {
			fmView.findCommunityVideoUrlError(IApp.getResString(R.string.error_load_data));
			return;
		}

		comModel.findCommunityVideoUrl(id, new OnLoadDataListener<NFindVideoPlayUrlBean>() {
			@Override
			public void onLoadDataPre() {
				LoadingManager.getInstance().showDialog(activity);
			}

			@Override
			public void onLoadDataDone() {
				LoadingManager.getInstance().dismissDialog();
			}

			@Override
			public void onLoadDataSuccess(NFindVideoPlayUrlBean data) {
				// The title is the caller's argument passed through, not a value read from the
				// response.
				fmView.findCommunityVideoUrlSuccess(data.getData().getUrl(), title);
			}

			@Override
			public void onLoadDataError(String message) {
				fmView.findCommunityVideoUrlError(message);
			}
		});
	}

	@Override
	public void findTweetVideoUrl(String id) {
		comModel.findTweetVideoUrl(id, new OnLoadDataListener<NFindVideoPlayUrlBean>() {
			@Override
			public void onLoadDataPre() {
				LoadingManager.getInstance().showDialog(activity);
			}

			@Override
			public void onLoadDataDone() {
				LoadingManager.getInstance().dismissDialog();
			}

			@Override
			public void onLoadDataSuccess(NFindVideoPlayUrlBean data) {
				fmView.findTweetVideoUrlSuccess(data.getData().getUrl());
			}

			@Override
			public void onLoadDataError(String message) {
				fmView.findTweetVideoUrlError(message);
			}
		});
	}

	@Override
	public void follow(String userId, boolean isFollower) {
		// One listener serves both add and remove; success reports the flipped state, so
		// isFollower true yields followSuccess(userId, false).
		OnLoadDataListener<NBaseBean> listener = new OnLoadDataListener<NBaseBean>() {
			@Override
			public void onLoadDataPre() {
				LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
			}

			@Override
			public void onLoadDataDone() {
				LoadingManager.getInstance().dismissDialog();
			}

			@Override
			public void onLoadDataSuccess(NBaseBean nBaseBean) {
				fmView.followSuccess(userId, !isFollower);
			}

			@Override
			public void onLoadDataError(String message) {
				fmView.followError(message);
			}
		};

		// Removing a follow waits for confirmation in a tip dialog; cancelling sends no request
		// and gives the view no callback.
		if (isFollower) {
			dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_remove_follow), new TipDialog.OnClickListener() {
				@Override
				public void onConfirm() {
					userModel.followRemove(userId, listener);
				}

				@Override
				public void onCancel() {

				}
			});
		} else {
			userModel.followAdd(userId, listener);
		}
	}

	/**
	 * Paging example: a refresh requests page 1, and each load-more then requests 2, 3 and so on
	 * until a page comes back empty, after which load-more stops at the isNoMore check.
	 */
	private void loadOfficialData(boolean isAdd) {
		if (isAdd) {
			if (isNoMore) {
				fmView.searchError(IApp.getResString(R.string.text_no_more_data), true);
				return;
			}
			currentPage++;
		} else {
			isNoMore = false;
			currentPage = 1;
		}
		// Snapshot of this request's page, so a failure only undoes its own increment if no later
		// call has moved currentPage; if a refresh reset it to 1 meanwhile, a failed page 3 leaves
		// it at 1.
		final int requestedPage = currentPage;
		fmModel.searchOfficial(keyword, currentPage, new OnLoadDataListener<List<NSearchOfficialContentBean>>() {
			// Searches leave the pre and done hooks empty, so no loading dialog is shown for them.
			@Override
			public void onLoadDataPre() {

			}

			@Override
			public void onLoadDataDone() {

			}

			@Override
			public void onLoadDataSuccess(List<NSearchOfficialContentBean> list) {
				// On load-more an empty page is not passed on as a success but reported as no more
				// data; on refresh the empty list still reaches the view, and isNoMore is set so
				// later load-more calls stop.
				if (isAdd) {
					if (list.size() == 0) {
						isNoMore = true;
						fmView.searchError(IApp.getResString(R.string.text_no_more_data), true);
					} else
						fmView.searchOfficialSuccess(list, true);
				} else {
					if (list.size() == 0)
						isNoMore = true;
					fmView.searchOfficialSuccess(list, false);
				}
			}

			@Override
			public void onLoadDataError(String message) {
				if (isAdd && currentPage == requestedPage)
					currentPage--;
				fmView.searchError(message, isAdd);
			}
		});
	}

	/**
	 * Same paging rules as the official search, sharing currentPage and isNoMore, but calling the
	 * community search and its callback.
	 */
	private void loadCommunityData(boolean isAdd) {
		if (isAdd) {
			if (isNoMore) {
				fmView.searchError(IApp.getResString(R.string.text_no_more_data), true);
				return;
			}
			currentPage++;
		} else {
			isNoMore = false;
			currentPage = 1;
		}
		fmModel.searchCommunity(keyword, currentPage, new OnLoadDataListener<List<NWorkBean>>() {
			@Override
			public void onLoadDataPre() {

			}

			@Override
			public void onLoadDataDone() {

			}

			@Override
			public void onLoadDataSuccess(List<NWorkBean> list) {
				if (isAdd) {
					if (list.size() == 0) {
						isNoMore = true;
						fmView.searchError(IApp.getResString(R.string.text_no_more_data), true);
					} else
						fmView.searchCommunitySuccess(list, true);
				} else {
					if (list.size() == 0)
						isNoMore = true;
					fmView.searchCommunitySuccess(list, false);
				}
			}

			@Override
			public void onLoadDataError(String message) {
				// The message goes to the view with the original isAdd flag so it can tell a
				// failed refresh from a failed load-more.
				fmView.searchError(message, isAdd);
			}
		});
	}

	/**
	 * Same paging and empty-page handling as the other searches, applied to slide results.
	 */
	private void loadSlideData(boolean isAdd) {
		if (isAdd) {
			if (isNoMore) {
				fmView.searchError(IApp.getResString(R.string.text_no_more_data), true);
				return;
			}
			currentPage++;
		} else {
			isNoMore = false;
			currentPage = 1;
		}
		fmModel.searchSlide(keyword, currentPage, new OnLoadDataListener<List<NSlideBean>>() {
			@Override
			public void onLoadDataPre() {

			}

			@Override
			public void onLoadDataDone() {

			}

			@Override
			public void onLoadDataSuccess(List<NSlideBean> list) {
				if (isAdd) {
					if (list.size() == 0) {
						isNoMore = true;
						fmView.searchError(IApp.getResString(R.string.text_no_more_data), true);
					} else
						fmView.searchSlideSuccess(list, true);
				} else {
					if (list.size() == 0)
						isNoMore = true;
					fmView.searchSlideSuccess(list, false);
				}
			}

			@Override
			public void onLoadDataError(String message) {
				fmView.searchError(message, isAdd);
			}
		});
	}

	/**
	 * Same paging and empty-page handling, applied to user results.
	 */
	private void loadUserData(boolean isAdd) {
		if (isAdd) {
			if (isNoMore) {
				fmView.searchError(IApp.getResString(R.string.text_no_more_data), true);
				return;
			}
			currentPage++;
		} else {
			isNoMore = false;
			currentPage = 1;
		}
		fmModel.searchUser(keyword, currentPage, new OnLoadDataListener<List<NSearchUserContentBean>>() {
			@Override
			public void onLoadDataPre() {

			}

			@Override
			public void onLoadDataDone() {

			}

			@Override
			public void onLoadDataSuccess(List<NSearchUserContentBean> list) {
				if (isAdd) {
					if (list.size() == 0) {
						isNoMore = true;
						fmView.searchError(IApp.getResString(R.string.text_no_more_data), true);
					} else
						fmView.searchUserSuccess(list, true);
				} else {
					if (list.size() == 0)
						isNoMore = true;
					fmView.searchUserSuccess(list, false);
				}
			}

			@Override
			public void onLoadDataError(String message) {
				fmView.searchError(message, isAdd);
			}
		});
	}
}
