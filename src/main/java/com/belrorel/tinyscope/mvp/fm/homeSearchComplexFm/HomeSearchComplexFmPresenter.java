/*
 * Presenter for the home complex search fragment. It runs the keyword search through its own
 * model, loads slide wiki content through the slide model, resolves video addresses through the
 * common model and changes follow state through the user model. The search shows the view's own
 * loading indicator, while the other actions use the shared LoadingManager dialog on the host
 * Activity. The keyword is state held between setKeyword and searchComplex, so each search uses
 * whatever was stored last. The view must be a Fragment whose Activity is available at
 * construction.
 */
package com.belrorel.tinyscope.mvp.fm.homeSearchComplexFm;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.mvp.fun.slideWiki.SlideWikiContract;
import com.belrorel.tinyscope.mvp.user.UserContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.NFindVideoPlayUrlBean;
import com.belrorel.tinyscope.net.models.search.NSearchComplexBean;
import com.belrorel.tinyscope.net.models.slide.NSlideWikiBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

public class HomeSearchComplexFmPresenter implements HomeSearchComplexFmContract.Presenter {
    private HomeSearchComplexFmContract.View fmView;
    private HomeSearchComplexFmContract.Model fmModel;
    private SlideWikiContract.Model slideModel;
    private UserContract.Model userModel;
    private ComContract.Model comModel;
    private Activity activity;
    private DialogManager dialogManager;
    /**
     * Starts as an empty string, so a search run before setKeyword sends "" as the keyword.
     */
    private String keyword = "";

    public HomeSearchComplexFmPresenter(HomeSearchComplexFmContract.View fmView,
                                        HomeSearchComplexFmContract.Model fmModel,
                                        SlideWikiContract.Model slideModel, UserContract.Model userModel,
                                        ComContract.Model comModel) {
        this.fmView = fmView;
        this.fmModel = fmModel;
        this.slideModel = slideModel;
        this.userModel = userModel;
        this.comModel = comModel;
        // The cast throws unless the view is a Fragment. getActivity returns null before the
        // fragment is attached, and this Activity is the one the dialogs are shown on.
        activity = ((Fragment) fmView).getActivity();
        dialogManager =new DialogManager(activity);
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void searchComplex() {
        // Reads the stored keyword when the call is made, so a later setKeyword affects only later
        // searches.
        fmModel.searchComplex(keyword, new OnLoadDataListener<NSearchComplexBean>() {
            @Override
            public void onLoadDataPre() {
                fmView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataSuccess(NSearchComplexBean data) {
                fmView.searchComplexSuccess(data);
            }

            @Override
            public void onLoadDataError(String error) {
                fmView.searchComplexError(error);
            }

            @Override
            public void onLoadDataDone() {
                fmView.dismissLoading();
            }
        });
    }

    @Override
    public void loadSlideWiki(String wikiId) {
        // The parameter is passed to the slide model unchanged.
        slideModel.loadSlideWiki(wikiId, new OnLoadDataListener<NSlideWikiBean>() {
            @Override
            public void onLoadDataPre() {
                LoadingManager.getInstance().showDialog(activity);
            }

            @Override
            public void onLoadDataSuccess(NSlideWikiBean data) {
                // Only the inner content bean from getData reaches the view, not the whole
                // response wrapper.
                fmView.loadSlideWikiSuccess(data.getData());
            }

            @Override
            public void onLoadDataError(String error) {
                fmView.loadSlideWikiError(error);
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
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
                // The title is echoed back beside the resolved address; it is not sent with the
                // request.
                fmView.findCommunityVideoUrlSuccess(data.getData().getUrl(),title);
            }

            @Override
            public void onLoadDataError(String error) {
                fmView.findCommunityVideoUrlError(error);
            }
        });
    }

    @Override
    public void findTweetVideoUrl(String url) {
        // Unlike the community lookup, this one has no type check, and its success callback passes
        // the address without a title.
        comModel.findTweetVideoUrl(url, new OnLoadDataListener<NFindVideoPlayUrlBean>() {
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
            public void onLoadDataError(String error) {
                fmView.findTweetVideoUrlError(error);
            }
        });
    }

    @Override
    public void follow(String followId, boolean isFollower) {
        // One listener serves both adding and removing a follow. On success it reports the flipped
        // state: isFollower true leads to followSuccess(id, false).
        OnLoadDataListener listener = new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {
                LoadingManager.getInstance().showDialog(activity,IApp.getResString(R.string.text_working));
            }

            @Override
            public void onLoadDataDone() {
                LoadingManager.getInstance().dismissDialog();
            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {
                fmView.followSuccess(followId, !isFollower);
            }

            @Override
            public void onLoadDataError(String error) {
                fmView.followError(error);
            }
        };

        // Unfollowing waits for confirmation in a tip dialog, and cancelling sends no request.
        // Following is sent immediately.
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
