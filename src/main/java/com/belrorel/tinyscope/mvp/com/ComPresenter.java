/*
 * Implements the Presenter by turning each user action into a Model call whose listener reports to
 * the View, tagged with a ComContract flag. Content loads use ComLoadDataListener with its
 * defaults, so the View's own loading indicator is shown. Blacklist, follow and tweet-URL actions
 * use a LoadingManager dialog on the activity instead. Adding a user to the blacklist and
 * unfollowing first show a tip dialog and call the model only on confirm, while cancel does
 * nothing. A successful logout clears local user state and posts a ComEvent on EventBus.
 */
package com.belrorel.tinyscope.mvp.com;

import android.app.Activity;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.NFindVideoPlayUrlBean;
import com.belrorel.tinyscope.net.models.home.NFeaturedVideoBean;
import com.belrorel.tinyscope.net.models.home.NGetVersionBean;
import com.belrorel.tinyscope.net.models.home.NRecommendUserBean;
import com.belrorel.tinyscope.net.models.home.NSelectionBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ComPresenter implements ComContract.Presenter {
    private ComContract.Model comModel;
    private UserContract.Model userModel;
    private ComContract.View comView;

    private Activity activity;
    private DialogManager dialogManager;
    private BuglyManager buglyManager;
    private SharePreferenceManager sp;
    private DbManager dbManager;

    public ComPresenter(ComContract.View comView, ComContract.Model comModel, UserContract.Model userModel) {
        this.comView = comView;
        this.comModel = comModel;
        this.userModel = userModel;

        // The cast requires the View to be an Activity; any other View implementation throws
        // ClassCastException here, at construction.
        activity = (Activity) this.comView;
        dialogManager = new DialogManager((Activity) this.comView);
        buglyManager = new BuglyManager((Activity) this.comView);
        sp = new SharePreferenceManager((Activity) this.comView);
        dbManager = new DbManager();
    }

    @Override
    public void loadLatestVersion() {
        comModel.loadLatestVersion(new ComContract.ComLoadDataListener.Builder<NGetVersionBean>(comView, ComContract.FLAG_ACTION_LOAD_LATEST_VERSION).build());
    }

    @Override
    public void loadOfficialSelections() {
        comModel.loadOfficialSelections(new ComContract.ComLoadDataListener.Builder<List<NSelectionBean>>(comView, ComContract.FLAG_ACTION_LOAD_OFFICIAL_SELECTIONS).build());
    }

    @Override
    public void loadFeaturedVideos() {
        comModel.loadFeaturedVideos(new ComContract.ComLoadDataListener.Builder<List<NFeaturedVideoBean>>(comView, ComContract.FLAG_ACTION_LOAD_FEATURED_VIDEOS).build());
    }

    @Override
    public void loadRecommendUsers() {
        comModel.loadRecommendUsers(new ComContract.ComLoadDataListener.Builder<List<NRecommendUserBean>>(comView, ComContract.FLAG_ACTION_LOAD_RECOMMEND_USERS).build());
    }

    @Override
    public void loadBlacklist() {
        // The Builder is used raw, so whatever the user model delivers reaches actionSuccess as a
        // plain Object with FLAG_ACTION_LOAD_BLACKLIST.
        userModel.loadBlacklist(new ComContract.ComLoadDataListener.Builder(comView, ComContract.FLAG_ACTION_LOAD_BLACKLIST).build());
    }

    @Override
    public void blacklist(final String userId, final boolean isRemove) {
        // The flag is chosen once and shared by every callback. For example, isRemove true gives
        // FLAG_ACTION_BLACKLIST_REMOVE (7), and false gives FLAG_ACTION_BLACKLIST_ADD (6).
        final int flag = isRemove ? ComContract.FLAG_ACTION_BLACKLIST_REMOVE : ComContract.FLAG_ACTION_BLACKLIST_ADD;

        // One listener serves both branches. On success it reports the userId instead of the
        // response bean, so the View knows which user changed.
        final OnLoadDataListener<NBaseBean> listener = new OnLoadDataListener<NBaseBean>() {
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
                comView.actionSuccess(userId, flag);
            }

            @Override
            public void onLoadDataError(String error) {
                comView.actionError(error, flag);
            }
        };

        // Removal runs at once, but adding waits for the user to confirm. If the dialog is
        // cancelled, no request is made and the View hears nothing.
        if (isRemove) {
            userModel.blacklistRemove(userId, listener);
        } else {
            dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_blacklist_user), new TipDialog.OnClickListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    userModel.blacklistAdd(userId, listener);
                }
            });
        }
    }

    @Override
    public void follow(final String userId, final boolean isFollower) {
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
            public void onLoadDataSuccess(NBaseBean bean) {
                // The event carries the new follow state, which is the opposite of isFollower. For
                // example, isFollower true (an unfollow) yields FollowChange(userId, false).
                comView.actionSuccess(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE, "follow change", new DataEvent.FollowChange(userId, !isFollower)), ComContract.FLAG_ACTION_FOLLOW);
            }

            @Override
            public void onLoadDataError(String error) {
                comView.actionError(error, ComContract.FLAG_ACTION_FOLLOW);
            }
        };

        // isFollower true means the user is being unfollowed, which needs confirmation; following
        // a user runs immediately.
        if (isFollower) {
            dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_remove_follow), new TipDialog.OnClickListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    userModel.followRemove(userId, listener);
                }
            });
        } else {
            userModel.followAdd(userId, listener);
        }
    }

    @Override
    public void findTweetVideoUrl(String tweetId) {
        comModel.findTweetVideoUrl(tweetId, new OnLoadDataListener<NFindVideoPlayUrlBean>() {
            @Override
            public void onLoadDataPre() {
                LoadingManager.getInstance().showDialog(activity);
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NFindVideoPlayUrlBean bean) {
                // Only the URL string from the bean's data is sent to the View, not the bean
                // itself.
                comView.actionSuccess(bean.getData().getUrl(), ComContract.FLAG_ACTION_FIND_TWEET_VIDEO_URL);
            }

            @Override
            public void onLoadDataError(String error) {
                comView.actionError(error, ComContract.FLAG_ACTION_FIND_TWEET_VIDEO_URL);
            }
        });
    }

    @Override
    public void logout() {
        comModel.logout(new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {
                // Unlike the other user-triggered actions, logout shows the View's own loading
                // indicator rather than a LoadingManager dialog.
                comView.showLoading(IApp.getResString(R.string.text_working));
            }

            @Override
            public void onLoadDataDone() {
                comView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(NBaseBean bean) {
                // Local state is cleared and the user-change event is posted before the View is
                // told of success.
                logoutLocal();
                comView.actionSuccess(IApp.getResString(R.string.text_log_out_success), ComContract.FLAG_ACTION_LOGOUT);
            }

            @Override
            public void onLoadDataError(String error) {
                comView.actionError(error, ComContract.FLAG_ACTION_LOGOUT);
            }
        });
    }

    /**
     * The database deletion reads MUser's current data and runs before MUser.refresh(). The
     * ComEvent.FLAG_CHANGE_USER event is posted only after all of these local resets.
     */
    private void logoutLocal() {
        dbManager.delUser(MUser.getInstance().getData());
        // buglyManager's user data is re-initialised with fixed values, not with anything from the
        // user who is logging out.
        buglyManager.initUserData("1", "None");
        sp.setIsUmengDeviceTokenSend(false);
        MUser.getInstance().refresh();
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER, "Change User"));
    }
}
