/*
 * Drives the personal page. It checks login state through the MUser singleton, loads the profile
 * and then the user's works, and forwards rejection-reason, delete and video-url requests to three
 * models, passing each result to the view. The works list is cached in ACache as JSON, together
 * with a marker entry that expires after half an hour. initContributionMine shows the cached list
 * first and goes to the network when the cache is absent or the marker has expired. Every list
 * result, cached or fresh, is split into all, photo and video lists before it reaches the view.
 */
package com.belrorel.tinyscope.mvp.fm.meFm;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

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

public class MeFmPresenter implements MeFmContract.Presenter {

    /**
     * Taken from the view at construction and used as the host for loading dialogs.
     */
    private Activity activity;
    private MeFmContract.Model fmModel;
    private UserContract.Model userModel;
    private ComContract.Model comModel;
    private MeFmContract.View fmView;


    public MeFmPresenter(MeFmContract.View fmView, MeFmContract.Model fmModel, ComContract.Model comModel, UserContract.Model userModel) {
        this.fmView = fmView;
        this.fmModel = fmModel;
        this.comModel = comModel;
        this.userModel = userModel;
        // The view must be a Fragment, or this cast throws. getActivity returns null if the
        // fragment is not yet attached, and this field is not reassigned afterwards.
        this.activity = ((Fragment) fmView).getActivity();
    }

    @Override
    public void initMeInfo() {
        // The cached works reach the view before loadMeInfoSuccess(true), because the local load
        // calls back synchronously.
        if (MUser.getInstance().isLoggedIn()) {
            initContributionMine();
            fmView.loadMeInfoSuccess(true);
        } else {
            fmView.loadMeInfoSuccess(false);
        }
    }

    @Override
    public void loadMeInfo() {
        if (MUser.getInstance().isLoggedIn()) {
            fmModel.loadMeInfo(new OnLoadDataListener<NUserBean>() {
                @Override
                public void onLoadDataPre() {
                    fmView.showLoading(IApp.getResString(R.string.text_loading));
                }

                @Override
                public void onLoadDataSuccess(NUserBean userBean) {
                    // The loading shown in onLoadDataPre is not dismissed here. It stays up
                    // through the follow-up works request, whose onLoadDataDone dismisses it.
                    handleUserData(userBean);
                    fmView.loadMeInfoSuccess(true);
                    loadContributionMine();
                }

                @Override
                public void onLoadDataError(String msg) {
                    fmView.dismissLoading();
                    fmView.loadMeInfoError(msg);
                }

                @Override
                public void onLoadDataDone() {

                }
            });
        } else {
            // The logged-out path makes no network request and reports false.
            fmView.dismissLoading();
            fmView.loadMeInfoSuccess(false);
        }
    }

    @Override
    public void initContributionMine() {
        fmModel.loadContributionMineLocal(new OnLoadDataListener<List<NWorkBean>>() {
            @Override
            public void onLoadDataSuccess(List<NWorkBean> list) {
                handleContributionList(list);
                // The marker is written with a 30 minute lifetime after each network fetch. An
                // empty value therefore means the cached list is older than that or was never
                // fetched, so a refresh follows the cached display.
                String str = IApp.getACache().getAsString("ContributionMineAging");
                if (TextUtils.isEmpty(str)) {
                    loadContributionMine();
                }
            }

            @Override
            public void onLoadDataError(String msg) {
                // With no usable cache, the method falls straight through to the network load.
                loadContributionMine();
            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataPre() {

            }
        });
    }

    @Override
    public void loadContributionMine() {
        fmModel.loadContributionMineNet(new OnLoadDataListener<List<NWorkBean>>() {
            @Override
            public void onLoadDataDone() {

                // Dismisses the loading that loadMeInfo shows in its pre-step.
                fmView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(List<NWorkBean> list) {
                String ss = IApp.getGson().toJson(list);
                // The list is stored before it is split, so the next initContributionMine can show
                // it. The marker's 30 * 60 second lifetime gives the half hour freshness window.
                IApp.getACache().put("ContributionMine", ss);
                IApp.getACache().put("ContributionMineAging", "half an hour", 30 * 60);
                handleContributionList(list);
            }

            @Override
            public void onLoadDataError(String msg) {
                // On failure the cache entries are not written, so the previous list and marker
                // remain.
                fmView.loadContributionMineError(msg);
            }

            @Override
            public void onLoadDataPre() {

            }
        });
    }

    @Override
    public void loadContributionNoPassReason(final String id, final int contentType) {
        fmModel.loadContributionNoPassReason(
                id, contentType,
                new OnLoadDataListener<String>() {
                    @Override
                    public void onLoadDataPre() {
                        LoadingManager.getInstance().showDialog(activity);
                    }

                    @Override
                    public void onLoadDataDone() {
                        LoadingManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void onLoadDataSuccess(String s) {
                        fmView.loadContributionNoPassReasonSuccess(id, contentType, s);
                    }

                    @Override
                    public void onLoadDataError(String msg) {
                        fmView.loadContributionNoPassReasonError(msg);
                    }
                });
    }

    @Override
    public void removeWork(final String id, final int contentType) {
        userModel.removeCommunityWork(
                id, contentType,
                new OnLoadDataListener<NBaseBean>() {
                    @Override
                    public void onLoadDataPre() {
                        LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_deleting));
                    }

                    @Override
                    public void onLoadDataDone() {
                        LoadingManager.getInstance().dismissDialog();

                    }

                    @Override
                    public void onLoadDataSuccess(NBaseBean s) {
                        // The id and content type are passed back so the view can locate the
                        // removed item.
                        fmView.removeWorkSuccess(id, contentType);
                    }

                    @Override
                    public void onLoadDataError(String msg) {
                        fmView.removeWorkError(msg);
                    }
                });
    }

    @Override
    public void findCommunityVideoUrl(String id, int contentType, final String title) {
        // only video works (content type 1) have a play url
        if (contentType != CommunityContract.CONTENT_TYPE_VIDEO) {
            // Non-video works fail here at once, without a request or a loading dialog.
            fmView.findCommunityVideoUrlError(IApp.getResString(R.string.error_load_data));
            return;
        }
        comModel.findCommunityVideoUrl(id, new OnLoadDataListener<NFindVideoPlayUrlBean>() {
            @Override
            public void onLoadDataPre() {
                LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NFindVideoPlayUrlBean nFindVideoPlayUrlBean) {
                fmView.findCommunityVideoUrlSuccess(nFindVideoPlayUrlBean.getData().getUrl(), title);
            }

            @Override
            public void onLoadDataError(String msg) {
                fmView.findCommunityVideoUrlError(msg);
            }
        });
    }


    private void handleContributionList(List<NWorkBean> list) {
        List<NWorkBean> all = new ArrayList<>();
        List<NWorkBean> photo = new ArrayList<>();
        List<NWorkBean> video = new ArrayList<>();
        // Items are appended in source order, and an item whose type is neither photo nor video
        // goes only into all. For example, types photo, video, photo give all three items, photo
        // two and video one.
        for (int i = 0; i < list.size(); i++) {
            NWorkBean item = list.get(i);
            all.add(item);
            switch (item.getContentType()) {
                case CommunityContract.CONTENT_TYPE_PHOTO:
                    photo.add(item);
                    break;
                case CommunityContract.CONTENT_TYPE_VIDEO:
                    video.add(item);
                    break;
            }
        }
        fmView.loadContributionMineSuccess(all, photo, video);
    }

    private void handleUserData(NUserBean userBean) {
        // Order matters here. The singleton is updated before its data is saved to the database,
        // then refreshed, and only then is the change event posted, so subscribers read the new
        // values.
        MUser.getInstance().update(userBean);
        new DbManager().saveUserInfo(MUser.getInstance().getData());
        MUser.getInstance().refresh();
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO, "Change User Info"));
    }
}
