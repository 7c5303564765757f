/*
 * Presenter for the community screens: it turns view requests into calls on three models
 * (community, user and common) and routes each result back to the view as a paired success or
 * error call. Work lists are paged through one shared page counter, keyword and no-more flag, so
 * the three list methods act as one feed whose position only a refresh resets. Detail loads chain
 * into a comment load, and posting a comment reloads the comments, so one loading indicator can
 * span two requests. Removing a work, unfollowing and blacklisting go through a confirmation
 * dialog from DialogManager before the user model is called, and reports first ask for a reason
 * from a bottom list.
 */
package com.belrorel.tinyscope.mvp.fun.community;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.NFindVideoPlayUrlBean;
import com.belrorel.tinyscope.net.models.community.NPhotoDetailBean;
import com.belrorel.tinyscope.net.models.community.NVideoDetailBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentBean;
import com.belrorel.tinyscope.ui.dialog.BottomListDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import java.util.List;

public class CommunityPresenter implements CommunityContract.Presenter {
    private CommunityContract.View communityView;
    private CommunityContract.Model communityModel;
    private UserContract.Model userModel;
    private ComContract.Model comModel;

    private Activity activity;
    private DialogManager dialogManager;

    /**
     * One-based page of the last requested list page; load-more bumps it before the request and
     * rolls it back on failure, so after an error it points at the last page that loaded.
     */
    private int currentPage;
    /**
     * Search keyword sent with every list request; setKeyword only stores it, and it takes effect
     * on the next list call without resetting the page.
     */
    private String keyword;
    /**
     * Set once a list request returns an empty page; while true, load-more calls stop before
     * reaching the model. Only a refresh (isAdd false) clears it.
     */
    private boolean isNoMore;

    public CommunityPresenter(CommunityContract.View communityView, CommunityContract.Model communityModel,
                              UserContract.Model userModel, ComContract.Model comModel) {
        this.communityView = communityView;
        this.communityModel = communityModel;
        this.userModel = userModel;
        this.comModel = comModel;

        // The view doubles as the host for dialogs: an Activity is used directly, a Fragment gives
        // its host activity, and any other view type leaves activity null.
        if (communityView instanceof Activity) {
            activity = (Activity) communityView;
        } else if (communityView instanceof Fragment) {
            activity = ((Fragment) communityView).getActivity();
        }
        // DialogManager is built once here with whatever activity was found, so all confirmation
        // and report dialogs below use this host.
        dialogManager = new DialogManager(activity);

        currentPage = 1;
        keyword = "";
        isNoMore = false;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Loads the general feed; isAdd true fetches the next page, false refreshes from page 1.
     * Example: after pages 1 and 2 have loaded, currentPage is 2; load-more sets it to 3 and
     * requests page 3; if that fails it drops back to 2, so the next load-more asks for page 3
     * again.
     */
    @Override
    public void listWork(boolean isAdd) {
        if (isAdd) {
            // Stops with the same no-more message the success path sends, passing true so the view
            // treats it as a load-more result.
            if (isNoMore) {
                communityView.listWorkError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else {
                currentPage += 1;
            }
        } else {
            // A refresh clears the end flag and restarts at page 1, which also resets the paging
            // left by the other two list methods, since they share these fields.
            isNoMore = false;
            currentPage = 1;
        }

        communityModel.listWork(keyword, currentPage, new OnLoadDataListener<List<NWorkBean>>() {

            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(List<NWorkBean> list) {
                if (isAdd) {
                    // An empty next page marks the end and is reported through listWorkError
                    // rather than success, so the view can stop its load-more state without
                    // appending anything.
                    if (list.size() == 0) {
                        isNoMore = true;
                        communityView.listWorkError(IApp.getResString(R.string.text_no_more_data), true);
                    } else {
                        communityView.listWorkSuccess(list, true);
                    }
                } else {
                    // An empty first page still goes to listWorkSuccess so the view can clear old
                    // items, but the flag stops later load-more calls.
                    if (list.size() == 0) {
                        isNoMore = true;
                    }
                    communityView.listWorkSuccess(list, false);
                }
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                // Undo the increment made before the request so a retry asks for the same page; a
                // failed refresh leaves the page at 1.
                if (isAdd) {
                    currentPage -= 1;
                }
                communityView.listWorkError(errorMsg, isAdd);
            }

            @Override
            public void onLoadDataDone() {

            }

        });
    }

    /**
     * Same paging rules as listWork, but fetches through listWorkFollower; it reports through the
     * same view callbacks, so the view cannot tell which feed answered.
     */
    @Override
    public void listWorkFollower(boolean isAdd) {
        if (isAdd) {
            if (isNoMore) {
                communityView.listWorkError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else {
                currentPage += 1;
            }
        } else {
            isNoMore = false;
            currentPage = 1;
        }

        communityModel.listWorkFollower(keyword, currentPage, new OnLoadDataListener<List<NWorkBean>>() {

            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(List<NWorkBean> list) {
                if (isAdd) {
                    if (list.size() == 0) {
                        isNoMore = true;
                        communityView.listWorkError(IApp.getResString(R.string.text_no_more_data), true);
                    } else {
                        communityView.listWorkSuccess(list, true);
                    }
                } else {
                    if (list.size() == 0) {
                        isNoMore = true;
                    }
                    communityView.listWorkSuccess(list, false);
                }
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                if (isAdd) {
                    currentPage -= 1;
                }
                communityView.listWorkError(errorMsg, isAdd);
            }

            @Override
            public void onLoadDataDone() {

            }

        });
    }

    /**
     * Same paging rules as listWork for listWorkSelection, sharing currentPage, keyword and
     * isNoMore with the other two feeds.
     */
    @Override
    public void listWorkSelection(boolean isAdd) {
        if (isAdd) {
            if (isNoMore) {
                communityView.listWorkError(IApp.getResString(R.string.text_no_more_data), true);
                return;
            } else {
                currentPage += 1;
            }
        } else {
            isNoMore = false;
            currentPage = 1;
        }

        communityModel.listWorkSelection(keyword, currentPage, new OnLoadDataListener<List<NWorkBean>>() {

            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(List<NWorkBean> list) {
                if (isAdd) {
                    if (list.size() == 0) {
                        isNoMore = true;
                        communityView.listWorkError(IApp.getResString(R.string.text_no_more_data), true);
                    } else {
                        communityView.listWorkSuccess(list, true);
                    }
                } else {
                    if (list.size() == 0) {
                        isNoMore = true;
                    }
                    communityView.listWorkSuccess(list, false);
                }
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                if (isAdd) {
                    currentPage -= 1;
                }
                communityView.listWorkError(errorMsg, isAdd);
            }

            @Override
            public void onLoadDataDone() {

            }

        });
    }

    /**
     * Loads a photo work, then its comments with content type 0. The loading shown in
     * onLoadDataPre is not hidden on success; it stays up until listWorkComment's onLoadDataDone
     * hides it, so the view sees one indicator across both requests.
     */
    @Override
    public void loadWorkDetailPhoto(String contentId) {
        communityModel.loadWorkDetailPhoto(contentId, new OnLoadDataListener<NPhotoDetailBean>() {

            @Override
            public void onLoadDataPre() {
                communityView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataSuccess(NPhotoDetailBean bean) {
                communityView.loadWorkDetailPhotoSuccess(bean);
                listWorkComment(contentId, 0);
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                // On failure the comment load never starts, so the indicator has to be hidden
                // here.
                communityView.dismissLoading();
                communityView.loadWorkDetailPhotoError(errorMsg);
            }

            @Override
            public void onLoadDataDone() {

            }

        });
    }

    /**
     * Video counterpart of loadWorkDetailPhoto; it chains into listWorkComment with content type 1
     * and hands the loading indicator over the same way.
     */
    @Override
    public void loadWorkDetailVideo(String contentId) {
        communityModel.loadWorkDetailVideo(contentId, new OnLoadDataListener<NVideoDetailBean>() {

            @Override

            public void onLoadDataPre() {
                communityView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataSuccess(NVideoDetailBean bean) {
                communityView.loadWorkDetailVideoSuccess(bean);
                listWorkComment(contentId, 1);
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                communityView.dismissLoading();
                communityView.loadWorkDetailVideoError(errorMsg);
            }

            @Override
            public void onLoadDataDone() {

            }

        });
    }

    /**
     * Looks up the playback URL for a video work and hands it to the view together with the
     * caller's title, which is passed through unchanged.
     */
    @Override
    public void findCommunityVideoUrl(String uuid, int contentType, String title) {
        // Only video works (content type 1) have a playback URL
        if (contentType != CommunityContract.CONTENT_TYPE_VIDEO) {
            // Any non-video type fails at once with a generic load error, with no request and no
            // loading dialog.
            communityView.findCommunityVideoUrlError(IApp.getResString(R.string.error_load_data));
            return;
        }

        comModel.findCommunityVideoUrl(uuid, new OnLoadDataListener<NFindVideoPlayUrlBean>() {

            @Override
            public void onLoadDataPre() {
                // Uses the app-wide LoadingManager dialog on the host activity rather than the
                // view's own loading indicator, and hides it in onLoadDataDone.
                LoadingManager.getInstance().showDialog(activity);
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NFindVideoPlayUrlBean bean) {
                // The URL is read from the nested data object of the response.
                communityView.findCommunityVideoUrlSuccess(bean.getData().getUrl(), title);
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                communityView.findCommunityVideoUrlError(errorMsg);
            }

        });
    }

    /**
     * Loads the comments of a work. Besides direct calls, it is chained from both detail loads and
     * from commentWork, and its onLoadDataDone is what hides the indicator those callers left
     * showing.
     */
    @Override
    public void listWorkComment(String contentId, int contentType) {
        communityModel.listWorkComment(contentId, contentType, new OnLoadDataListener<List<NWorkCommentBean>>() {

            @Override
            public void onLoadDataPre() {
                communityView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                communityView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(List<NWorkCommentBean> list) {
                communityView.listWorkCommentSuccess(list);
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                communityView.listWorkCommentError(errorMsg);
            }

        });
    }

    /**
     * Likes a work with no loading indicator; on success the id and type go back so the view can
     * update that item.
     */
    @Override
    public void likeWork(String contentId, int contentType) {
        userModel.likeCommunityWork(contentId, contentType, new OnLoadDataListener<NBaseBean>() {

            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NBaseBean bean) {
                communityView.likeWorkSuccess(contentId, contentType);
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                communityView.likeWorkError(errorMsg);
            }

        });
    }

    @Override
    public void commentWork(String comment, String contentId, int contentType) {
        // TextUtils.isEmpty treats both null and a zero-length string as empty, and such a comment
        // is rejected before any request. A comment of only spaces passes this test and is sent.
        if (TextUtils.isEmpty(comment)) {
            communityView.commentWorkError(IApp.getResString(R.string.error_empty_comment));
            return;
        }

        userModel.commentCommunityWork(comment, contentId, contentType, new OnLoadDataListener<NBaseBean>() {

            @Override
            public void onLoadDataPre() {
                communityView.showLoading(IApp.getResString(R.string.text_sending));
            }

            // The sending indicator is not hidden here: on success the chained listWorkComment
            // takes it over and hides it when done, and on error onLoadDataError hides it.
            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NBaseBean bean) {
                // Reloads the comment list after posting so the new comment shows, using the same
                // content id and type.
                communityView.commentWorkSuccess();
                listWorkComment(contentId, contentType);
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                communityView.dismissLoading();
                communityView.commentWorkError(errorMsg);
            }

        });
    }

    /**
     * Likes one comment through userModel.likeComment with a fixed second argument of 1; success
     * returns the comment id so the view can mark it.
     */
    @Override
    public void likeWorkComment(String commentId) {
        userModel.likeComment(commentId, 1, new OnLoadDataListener<NBaseBean>() {

            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(NBaseBean bean) {
                communityView.likeCommentSuccess(commentId);
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                communityView.likeCommentError(errorMsg);
            }

        });
    }

    /**
     * Asks for confirmation with a tip dialog; the request runs only from onConfirm, and
     * cancelling does nothing.
     */
    @Override
    public void removeWork(String contentId, int contentType) {
        dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_remove_work), new TipDialog.OnClickListener() {

            @Override
            public void onConfirm() {
                userModel.removeCommunityWork(contentId, contentType, new OnLoadDataListener<NBaseBean>() {

                    @Override
                    public void onLoadDataPre() {
                        communityView.showLoading(IApp.getResString(R.string.text_deleting));
                    }

                    @Override
                    public void onLoadDataDone() {
                        communityView.dismissLoading();
                    }

                    @Override
                    public void onLoadDataSuccess(NBaseBean bean) {
                        communityView.removeWorkSuccess(contentId, contentType);
                    }

                    @Override
                    public void onLoadDataError(String errorMsg) {
                        communityView.removeWorkError(errorMsg);
                    }

                });
            }

            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * isFollower is the current state: true means the user is followed now, so the call unfollows
     * after confirmation; false follows at once without a dialog. Success reports the new state as
     * !isFollower, so isFollower true ends in followSuccess(userId, false).
     */
    @Override
    public void follow(final String userId, final boolean isFollower) {
        // Built before the branch so followRemove and followAdd share the same loading dialog and
        // view callbacks.
        final OnLoadDataListener listener = new OnLoadDataListener<NBaseBean>() {

            @Override
            public void onLoadDataPre() {
                LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NBaseBean bean) {
                communityView.followSuccess(userId, !isFollower);
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                communityView.followError(errorMsg);
            }

        };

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
     * Mirror of follow with the confirmation on the other side: taking a user off the blacklist
     * (isBlack true) runs at once, while adding one asks first. Success reports the flipped state,
     * so isBlack false ends in blacklistSuccess(userId, true).
     */
    @Override
    public void blacklist(final String userId, final boolean isBlack) {
        final OnLoadDataListener listener = new OnLoadDataListener<NBaseBean>() {

            @Override
            public void onLoadDataPre() {
                LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NBaseBean bean) {
                communityView.blacklistSuccess(userId, !isBlack);
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                communityView.blacklistError(errorMsg);
            }

        };

        if (isBlack) {
            userModel.blacklistRemove(userId, listener);
        } else {
            dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_blacklist_user), new TipDialog.OnClickListener() {

                @Override
                public void onConfirm() {
                    userModel.blacklistAdd(userId, listener);
                }

                @Override
                public void onCancel() {

                }

            });
        }
    }

    /**
     * Shows the report-reason list; the chosen item's text is sent as the reason and its position
     * is ignored. Closing the list without a choice sends nothing.
     */
    @Override
    public void reportWork(final String contentId, final int contentType) {
        dialogManager.showReportProblemDialog(new BottomListDialog.OnItemClickListener() {

            @Override
            public void onItemClicked(int position, String value) {
                // The loading dialog appears only after a reason is picked, since the request is
                // started inside the click callback.
                userModel.reportCommunityWork(contentId, contentType, value, new OnLoadDataListener<NBaseBean>() {

                    @Override
                    public void onLoadDataPre() {
                        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
                    }

                    @Override
                    public void onLoadDataDone() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onLoadDataSuccess(NBaseBean bean) {
                        communityView.reportSuccess();
                    }

                    @Override
                    public void onLoadDataError(String errorMsg) {
                        communityView.reportError(errorMsg);
                    }

                });
            }

        });
    }

    /**
     * Same reason picker and loading dialog as reportWork, but reports a comment by id and reuses
     * the view's reportSuccess and reportError callbacks.
     */
    @Override
    public void reportComment(final String commentId) {
        dialogManager.showReportProblemDialog(new BottomListDialog.OnItemClickListener() {

            @Override
            public void onItemClicked(int position, String value) {
                userModel.reportComment(commentId, value, new OnLoadDataListener<NBaseBean>() {

                    @Override
                    public void onLoadDataPre() {
                        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_working));
                    }

                    @Override
                    public void onLoadDataDone() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onLoadDataSuccess(NBaseBean bean) {
                        communityView.reportSuccess();
                    }

                    @Override
                    public void onLoadDataError(String errorMsg) {
                        communityView.reportError(errorMsg);
                    }

                });
            }

        });
    }

}
