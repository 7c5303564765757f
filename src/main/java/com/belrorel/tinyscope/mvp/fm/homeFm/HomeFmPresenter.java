/*
 * Drives the home fragment: it loads home data cache-first, resolves community video addresses and
 * follows or unfollows users, passing each outcome to the view. initHomeData shows the cached copy
 * and calls loadHomeData when that copy is missing or its "HomeDataAging" marker is absent.
 * loadHomeData fetches from the network, rewrites the cache and stores a new half-hour marker. The
 * view must be a Fragment, because its hosting Activity is needed for the loading and tip dialogs.
 */
package com.belrorel.tinyscope.mvp.fm.homeFm;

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
import com.belrorel.tinyscope.net.models.home.NHomeDataBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

public class HomeFmPresenter implements HomeFmContract.Presenter {
    private HomeFmContract.View fmView;
    private HomeFmContract.Model fmModel;
    private UserContract.Model userModel;
    private ComContract.Model comModel;
    private Activity activity;
    private DialogManager dialogManager;

    public HomeFmPresenter(HomeFmContract.View fmView, HomeFmContract.Model fmModel,
                           UserContract.Model userModel, ComContract.Model comModel) {
        this.fmView = fmView;
        this.fmModel = fmModel;
        this.userModel = userModel;
        this.comModel = comModel;
        // The cast throws unless the view is a Fragment. Fragment.getActivity returns null before
        // the fragment is attached, so create this presenter only once the fragment is attached.
        activity = ((Fragment) fmView).getActivity();
        dialogManager =new DialogManager(activity);
    }

    @Override
    public void initHomeData() {
        // A cache read that succeeds renders immediately; any cache failure falls through to the
        // network in onLoadDataError.
        fmModel.loadHomeDataLocal(new OnLoadDataListener<NHomeDataBean>() {
            @Override
            public void onLoadDataPre() {
                fmView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataSuccess(NHomeDataBean data) {
                fmView.loadHomeDataSuccess(data);
                // An absent marker means the cached copy is older than its half hour, so the
                // network refresh runs while the cached content stays on screen. A present marker
                // means the copy is still fresh, so only the loading indicator is dismissed.
                if (TextUtils.isEmpty(IApp.getACache().getAsString("HomeDataAging")))
                    loadHomeData();
                else
                    fmView.dismissLoading();
            }

            @Override
            public void onLoadDataError(String error) {
                loadHomeData();
            }

            @Override
            public void onLoadDataDone() {

            }
        });
    }

    @Override
    public void loadHomeData() {
        fmModel.loadHomeDataNet(new OnLoadDataListener<NHomeDataBean>() {
            @Override
            public void onLoadDataPre() {
                fmView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                fmView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(NHomeDataBean data) {
                // Serialising the bean back to JSON is what lets initHomeData restore it on the
                // next launch. The marker is saved with a 30 * 60 = 1800 second lifetime, which
                // gives half an hour of freshness.
                String stringData = IApp.getGson().toJson(data);
                IApp.getACache().put("HomeData", stringData);
                IApp.getACache().put("HomeDataAging","half an hour",30 * 60);
                fmView.loadHomeDataSuccess(data);
            }

            @Override
            public void onLoadDataError(String error) {
                fmView.loadHomeDataError(error);
            }
        });
    }


    @Override
    public void findCommunityVideoUrl(String id, int type, String title) {
        // Only type 1 is looked up. Any other type gets the generic load error at once, with no
        // request and no dialog.
        if (type != 1){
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
                // The title is not part of the request; it is handed back unchanged with the
                // resolved address.
                fmView.findCommunityVideoUrlSuccess(data.getData().getUrl(),title);
            }

            @Override
            public void onLoadDataError(String error) {
                fmView.findCommunityVideoUrlError(error);
            }
        });
    }

    @Override
    public void follow(String followId, boolean isFollower) {
        // One listener serves both adding and removing a follow. On success it reports the flipped
        // state: isFollower true leads to followSuccess(id, false), and false leads to
        // followSuccess(id, true).
        OnLoadDataListener listener = new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {
                LoadingManager.getInstance().showDialog(activity,IApp.getResString(R.string.text_working));
            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {
                fmView.followSuccess(followId, !isFollower);
            }

            @Override
            public void onLoadDataError(String error) {
                fmView.followError(error);
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }
        };

        // Unfollowing asks for confirmation first, and cancelling sends no request. Following is
        // sent at once.
        if (isFollower)
            dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_remove_follow), new TipDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    userModel.followRemove(followId,listener);
                }

                @Override
                public void onCancel() {

                }
            });
        else
            userModel.followAdd(followId,listener);
    }
}
