/*
 * Presenter for the current user's profile card: it loads the user and their works through the
 * models and turns each result into a view callback. Works are shown first from a local copy, then
 * refreshed from the network when the cache marker "ContributionMineAging" is absent. Each network
 * result is written back to the cache and split into all, photo and video lists. The loading
 * indicator is opened at the start of a chain and closed by the network works load, or by
 * initContributionMine itself when the marker is still present.
 */
package com.belrorel.tinyscope.mvp.act.cardMeAct;

import android.app.Activity;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.NFindVideoPlayUrlBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardMeActPresenter implements CardMeActContract.Presenter {
    private CardMeActContract.Model actModel;
    private CardMeActContract.View actView;
    private ComContract.Model comModel;
    private UserContract.Model userModel;

    private Activity activity;

    public CardMeActPresenter(CardMeActContract.View view, CardMeActContract.Model model, ComContract.Model comModel, UserContract.Model userModel) {
        this.actView = view;
        this.actModel = model;
        this.comModel = comModel;
        this.userModel = userModel;

        // The view must be an Activity, or construction fails with ClassCastException; the
        // activity is kept for the video lookup's loading dialog.
        this.activity = (Activity) view;
    }

    @Override
    public void initMeInfo() {
        // Makes no network call for the user itself: a logged-in user gets the cached works load
        // started and the view told true; otherwise the view is told false and no works are
        // loaded.
        if (MUser.getInstance().isLoggedIn()) {
            initContributionMine();
            actView.loadMeInfoSuccess(true);
        } else {
            actView.loadMeInfoSuccess(false);
        }
    }

    @Override
    public void loadMeInfo() {
        if (MUser.getInstance().isLoggedIn()) {
            actModel.loadMeInfo(new OnLoadDataListener<NUserBean>() {
                @Override
                public void onLoadDataPre() {
                    actView.showLoading(IApp.getResString(R.string.text_loading));
                }

                // Left empty so on success the indicator stays up until loadContributionMine,
                // started below, dismisses it; the error path dismisses it itself.
                @Override
                public void onLoadDataDone() {

                }

                @Override
                public void onLoadDataSuccess(NUserBean data) {
                    // handleUserData updates the MUser singleton and the local database before the
                    // view is notified.
                    handleUserData(data);
                    actView.loadMeInfoSuccess(true);
                    /*请求作品列表*/
                    loadContributionMine();
                }

                @Override
                public void onLoadDataError(String err) {
                    actView.dismissLoading();
                    actView.loadMeInfoError(err);
                }
            });
        } else {
            actView.loadMeInfoSuccess(false);
        }
    }

    @Override
    public void initContributionMine() {
        actModel.loadContributionMineLocal(new OnLoadDataListener<List<NWorkBean>>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_loading));
            }

            // Empty because the success and error handlers decide whether to dismiss the indicator
            // here or leave it to the network load.
            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(List<NWorkBean> data) {
                handleContributionList(data);
                // The marker is rewritten after each network load with a half-hour lifetime; when
                // it is empty the cached list is shown and then replaced by a fresh fetch.
                // Example: 40 minutes after the last fetch the marker is gone, so the view gets
                // the cached list and then the network list.
                if (TextUtils.isEmpty(IApp.getACache().getAsString("ContributionMineAging"))) {
                    loadContributionMine();
                } else {
                    actView.dismissLoading();
                }
            }

            @Override
            public void onLoadDataError(String err) {
                // A failed local read falls back to the network load, which dismisses the
                // indicator opened above.
                loadContributionMine();
            }
        });
    }

    @Override
    public void loadContributionMine() {
        actModel.loadContributionMine(new OnLoadDataListener<List<NWorkBean>>() {
            // Shows no indicator of its own; the loadMeInfo and initContributionMine paths open
            // one before calling here.
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {
                actView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(List<NWorkBean> data) {
                // Store the list as JSON under "ContributionMine" and reset the freshness marker
                // with a lifetime of 30 * 60 = 1800 seconds, which initContributionMine checks
                // before refetching.
                String json = IApp.getGson().toJson(data);
                IApp.getACache().put("ContributionMine", json);
                IApp.getACache().put("ContributionMineAging", "half an hour", 30 * 60);
                handleContributionList(data);
            }

            @Override
            public void onLoadDataError(String err) {
                // On failure the cached JSON and marker are left unchanged; only the error goes to
                // the view.
                actView.loadContributionMineError(err);
            }
        });
    }

    @Override
    public void loadContributionNoPassReason(final String contentId, final int contentType) {
        // contentId and contentType are passed back with the reason, so the view can match it to
        // the work it asked about.
        actModel.loadContributionNoPassReason(contentId, contentType, new OnLoadDataListener<String>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                actView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(String data) {
                actView.loadContributionNoPassReasonSuccess(contentId, contentType, data);
            }

            @Override
            public void onLoadDataError(String err) {
                actView.loadContributionNoPassReasonError(err);
            }
        });
    }

    @Override
    public void removeWork(final String contentId, final int contentType) {
        // Deletion goes through the user model; on success the view gets the same id and type
        // back.
        userModel.removeCommunityWork(contentId, contentType, new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_deleting));
            }

            @Override
            public void onLoadDataDone() {
                actView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {
                actView.removeWorkSuccess(contentId, contentType);
            }

            @Override
            public void onLoadDataError(String err) {
                actView.removeWorkError(err);
            }
        });
    }

    @Override
    public void findCommunityVideoUrl(String contentId, int contentType, final String title) {
        // only video works (content type 1) have a play url
        if (contentType != CommunityContract.CONTENT_TYPE_VIDEO) {
            actView.findCommunityVideoUrlError(IApp.getResString(R.string.error_load_data));
            return;
        }

        comModel.findCommunityVideoUrl(contentId, new OnLoadDataListener<NFindVideoPlayUrlBean>() {
            @Override
            public void onLoadDataPre() {
                // Uses a dialog bound to the activity through LoadingManager rather than the
                // view's own indicator, and closes it in onLoadDataDone.
                LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NFindVideoPlayUrlBean data) {
                // Reads the play url from the response's nested data and pairs it with the title
                // given to this call.
                String url = data.getData().getUrl();
                actView.findCommunityVideoUrlSuccess(url, title);
            }

            @Override
            public void onLoadDataError(String err) {
                actView.findCommunityVideoUrlError(err);
            }
        });
    }

    /**
     * Splits one list into three new lists without changing the input. Every work goes to listAll,
     * photos and videos also go to their own list, and other content types appear only in listAll.
     * Example: [photo, video, photo] gives all 3, photo 2, video 1. An empty list sends three
     * empty lists.
     */
    private void handleContributionList(List<NWorkBean> list) {
        List<NWorkBean> listAll = new ArrayList<>();
        List<NWorkBean> listPhoto = new ArrayList<>();
        List<NWorkBean> listVideo = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            NWorkBean work = list.get(i);
            listAll.add(work);
            switch (work.getContentType()) {
                case CommunityContract.CONTENT_TYPE_PHOTO:
                    listPhoto.add(work);
                    break;
                case CommunityContract.CONTENT_TYPE_VIDEO:
                    listVideo.add(work);
                    break;
            }
        }

        actView.loadContributionMineSuccess(listAll, listPhoto, listVideo);
    }

    private void handleUserData(NUserBean data) {
        // The singleton is updated first so the database gets the new data, then it is refreshed,
        // and only then is FLAG_CHANGE_USER_INFO posted on the default EventBus for subscribers.
        MUser.getInstance().update(data);
        new DbManager().saveUserInfo(MUser.getInstance().getData());
        MUser.getInstance().refresh();
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO, "Change User Info"));
    }
}
