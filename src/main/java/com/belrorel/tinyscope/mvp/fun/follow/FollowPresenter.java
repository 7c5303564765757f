/*
 * Pages through follower and fan lists, for the signed-in user or for another user by id, and adds
 * or removes follows, passing the results to the view. All four list loaders share one currentPage
 * and one isNoMore. Moving to a different list therefore has to start with a refresh (isAdd
 * false), which resets both; a load-more first would carry on from the other list's page. Follow
 * changes show a loading indicator in onLoadDataPre and clear it in onLoadDataDone.
 */
package com.belrorel.tinyscope.mvp.fun.follow;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.user.NFanBean;
import com.belrorel.tinyscope.net.models.user.NFollowerBean;

import java.util.List;

public class FollowPresenter implements FollowContract.Presenter {

    private FollowContract.View followView;
    private FollowContract.Model followModel;

    /**
     * Holds the page number most recently requested and starts at 1. A load-more raises it before
     * its reply arrives.
     */
    private int currentPage = 1;
    /**
     * Set when a page comes back empty and cleared only by a refresh. While it is set, load-more
     * sends no request.
     */
    private boolean isNoMore = false;

    public FollowPresenter(FollowContract.View followView,
                           FollowContract.Model followModel) {
        this.followView = followView;
        this.followModel = followModel;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * isAdd is final so the anonymous listener below can read it when the reply comes in.
     */
    @Override
    public void loadFansMe(final boolean isAdd) {
        // Load-more advances the page before the request, for example from 1 to 2. The advanced
        // page is stepped back if the request fails. Once isNoMore is set, load-more answers at once
        // with "no more data" and sends no request.
        if (isAdd) {
            if (isNoMore) {
                followView.loadFanListError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else {
                currentPage++;
            }
        } else {
            isNoMore = false;
            currentPage = 1;
        }

        followModel.loadFansMe(currentPage, new OnLoadDataListener<List<NFanBean>>() {

            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(List<NFanBean> nFanBeans) {
                if (isAdd) {
                    // An empty load-more page is sent to the view as a "no more data" error.
                    // currentPage keeps the empty page's number; for example, if page 3 is empty,
                    // currentPage stays 3.
                    if (nFanBeans.size() == 0) {
                        isNoMore = true;
                        followView.loadFanListError(IApp.getResString(R.string.text_no_more_data), true);
                    } else {
                        followView.loadFanListSuccess(nFanBeans, true);
                    }
                } else {
                    // An empty refresh still counts as a success with an empty list, but it sets
                    // isNoMore so a later load-more does not ask for page 2.
                    if (nFanBeans.size() == 0) {
                        isNoMore = true;
                    }
                    followView.loadFanListSuccess(nFanBeans, false);
                }
            }

            @Override
            public void onLoadDataError(String msg) {
                if (isAdd) {
                    // Only load-more moved the page forward, so only load-more moves it back. For
                    // example, a failed page 2 returns currentPage to 1 and a retry asks for page
                    // 2 again.
                    currentPage--;
                }
                followView.loadFanListError(msg, isAdd);
            }

            @Override
            public void onLoadDataDone() {

            }
        });
    }

    @Override
    public void loadFollowersMe(final boolean isAdd) {

        // Uses the same refresh and load-more paging as loadFansMe, but reports through the
        // follow-list callbacks.
        if (isAdd) {
            if (isNoMore) {
                followView.loadFollowListError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else {
                currentPage++;
            }
        } else {
            isNoMore = false;
            currentPage = 1;
        }

        // Requests the signed-in user's followers page; an empty page ends paging in the same way
        // as for fans.
        followModel.loadFollowersMe(currentPage, new OnLoadDataListener<List<NFollowerBean>>() {

            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(List<NFollowerBean> nFollowerBeans) {
                if (isAdd) {
                    if (nFollowerBeans.size() == 0) {
                        isNoMore = true;
                        followView.loadFollowListError(IApp.getResString(R.string.text_no_more_data), true);
                    } else {
                        followView.loadFollowListSuccess(nFollowerBeans, true);
                    }
                } else {
                    if (nFollowerBeans.size() == 0) {
                        isNoMore = true;
                    }
                    followView.loadFollowListSuccess(nFollowerBeans, false);
                }
            }

            @Override
            public void onLoadDataError(String msg) {
                if (isAdd) {
                    currentPage--;
                }
                followView.loadFollowListError(msg, isAdd);
            }

            @Override
            public void onLoadDataDone() {

            }
        });
    }

    @Override
    public void loadFansVisitor(String targetUserID, final boolean isAdd) {
        // Same paging for another user's fans. targetUserID is passed on unchecked and is not part
        // of the paging state, so the caller must refresh when the user changes.
        if (isAdd) {
            if (isNoMore) {
                followView.loadFanListError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else {
                currentPage++;
            }
        } else {
            isNoMore = false;
            currentPage = 1;
        }
        // Empty-page and error handling below match loadFansMe, except that the target user id is
        // included in the request.
        followModel.loadFansVisitor(targetUserID, currentPage, new OnLoadDataListener<List<NFanBean>>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(List<NFanBean> nFanBeans) {
                if (isAdd) {
                    if (nFanBeans.size() == 0) {
                        isNoMore = true;
                        followView.loadFanListError(IApp.getResString(R.string.text_no_more_data), true);
                    } else {
                        followView.loadFanListSuccess(nFanBeans, true);
                    }
                } else {
                    if (nFanBeans.size() == 0) {
                        isNoMore = true;
                    }
                    followView.loadFanListSuccess(nFanBeans, false);
                }
            }

            @Override
            public void onLoadDataError(String msg) {
                if (isAdd) {
                    currentPage--;
                }
                followView.loadFanListError(msg, isAdd);
            }

            @Override
            public void onLoadDataDone() {

            }
        });
    }

    @Override
    public void loadFollowersVisitor(String targetUserID, final boolean isAdd) {
        // Same paging for another user's followers, sharing the page counter with the other three
        // loaders.
        if (isAdd) {
            if (isNoMore) {
                followView.loadFollowListError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else {
                currentPage++;
            }
        } else {
            isNoMore = false;
            currentPage = 1;
        }
        followModel.loadFollowersVisitor(targetUserID, currentPage, new OnLoadDataListener<List<NFollowerBean>>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(List<NFollowerBean> nFollowerBeans) {
                if (isAdd) {
                    if (nFollowerBeans.size() == 0) {
                        isNoMore = true;
                        followView.loadFollowListError(IApp.getResString(R.string.text_no_more_data), true);
                    } else {
                        followView.loadFollowListSuccess(nFollowerBeans, true);
                    }
                } else {
                    if (nFollowerBeans.size() == 0) {
                        isNoMore = true;
                    }
                    followView.loadFollowListSuccess(nFollowerBeans, false);
                }
            }

            @Override
            public void onLoadDataError(String msg) {
                // Rolls back the load-more page advance so the same page can be asked for again.
                if (isAdd) {
                    currentPage--;
                }
                followView.loadFollowListError(msg, isAdd);
            }

            @Override
            public void onLoadDataDone() {

            }
        });
    }

    @Override
    public void followAdd(final String userId) {
        // userId is captured so the success callback can report which user was followed.
        // onLoadDataPre shows the loading indicator and onLoadDataDone dismisses it, with success
        // or error in between.
        followModel.followAdd(userId, new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {
                followView.showLoading(IApp.getResString(R.string.text_working));
            }

            @Override
            public void onLoadDataSuccess(NBaseBean nBaseBean) {
                followView.followAddSuccess(userId);
            }

            @Override
            public void onLoadDataError(String msg) {
                followView.followAddError(msg);
            }

            @Override
            public void onLoadDataDone() {
                followView.dismissLoading();
            }
        });
    }

    @Override
    public void followRemove(final String userId) {
        // Mirrors followAdd. The removed userId goes back to the view on success, and the loading
        // indicator spans the whole request.
        followModel.followRemove(userId, new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {
                followView.showLoading(IApp.getResString(R.string.text_working));
            }

            @Override
            public void onLoadDataSuccess(NBaseBean t) {
                followView.followRemoveSuccess(userId);
            }

            @Override
            public void onLoadDataError(String msg) {
                followView.followRemoveError(msg);
            }

            @Override
            public void onLoadDataDone() {
                followView.dismissLoading();
            }
        });
    }

}
