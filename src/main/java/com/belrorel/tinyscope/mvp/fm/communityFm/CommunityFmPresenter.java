/*
 * Presenter for the community fragment that only stores the view and model passed to its
 * constructor, with no methods using them.
 */
package com.belrorel.tinyscope.mvp.fm.communityFm;

public class CommunityFmPresenter implements CommunityFmContract.Presenter {
    private CommunityFmContract.View fmView;
    private CommunityFmContract.Model fmModel;

    public CommunityFmPresenter(CommunityFmContract.View accountView, CommunityFmContract.Model accountModel) {
        this.fmView = accountView;
        this.fmModel = accountModel;
    }
}
