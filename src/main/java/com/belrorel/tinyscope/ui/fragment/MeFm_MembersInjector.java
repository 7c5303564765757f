/*
 * Fills MeFm's seven injected fields from providers. The constructor or create stores each
 * provider. injectMembers calls get() on each one in field order and passes the result to a static
 * per-field setter, and each setter can also be used alone. Whether get() returns a new or a
 * shared object depends on the provider; that matters for the three contribution lists, which MeFm
 * keeps and refills in place.
 */
package com.belrorel.tinyscope.ui.fragment;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fm.meFm.MeFmContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MeFm_MembersInjector implements MembersInjector<MeFm> {
    private final Provider<MeFmContract.Presenter> fmPresenterProvider;
    private final Provider<ActivityIntentManager> intentManagerProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<List<NWorkBean>> contributionAllListProvider;
    private final Provider<List<NWorkBean>> contributionPhotoListProvider;
    private final Provider<List<NWorkBean>> contributionVideoListProvider;
    private final Provider<List<MeFmContract.PageUiGroup>> pageUiGroupListProvider;

    public MeFm_MembersInjector(
            Provider<MeFmContract.Presenter> fmPresenterProvider,
            Provider<ActivityIntentManager> intentManagerProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<List<NWorkBean>> contributionAllListProvider,
            Provider<List<NWorkBean>> contributionPhotoListProvider,
            Provider<List<NWorkBean>> contributionVideoListProvider,
            Provider<List<MeFmContract.PageUiGroup>> pageUiGroupListProvider) {
        this.fmPresenterProvider = fmPresenterProvider;
        this.intentManagerProvider = intentManagerProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.contributionAllListProvider = contributionAllListProvider;
        this.contributionPhotoListProvider = contributionPhotoListProvider;
        this.contributionVideoListProvider = contributionVideoListProvider;
        this.pageUiGroupListProvider = pageUiGroupListProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<MeFm> create(
            Provider<MeFmContract.Presenter> fmPresenterProvider,
            Provider<ActivityIntentManager> intentManagerProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<List<NWorkBean>> contributionAllListProvider,
            Provider<List<NWorkBean>> contributionPhotoListProvider,
            Provider<List<NWorkBean>> contributionVideoListProvider,
            Provider<List<MeFmContract.PageUiGroup>> pageUiGroupListProvider) {
        return new MeFm_MembersInjector(
                fmPresenterProvider,
                intentManagerProvider,
                dialogManagerProvider,
                contributionAllListProvider,
                contributionPhotoListProvider,
                contributionVideoListProvider,
                pageUiGroupListProvider);
    }

    /**
     * get() runs once per field on each injection, so injecting the same fragment twice may
     * replace the list fields with different instances, depending on the providers.
     */
    @Override
    public void injectMembers(MeFm instance) {
        injectFmPresenter(instance, fmPresenterProvider.get());
        injectIntentManager(instance, intentManagerProvider.get());
        injectDialogManager(instance, dialogManagerProvider.get());
        injectContributionAllList(instance, contributionAllListProvider.get());
        injectContributionPhotoList(instance, contributionPhotoListProvider.get());
        injectContributionVideoList(instance, contributionVideoListProvider.get());
        injectPageUiGroupList(instance, pageUiGroupListProvider.get());
    }

    public static void injectFmPresenter(MeFm instance, MeFmContract.Presenter fmPresenter) {
        instance.fmPresenter = fmPresenter;
    }

    public static void injectIntentManager(MeFm instance, ActivityIntentManager intentManager) {
        instance.intentManager = intentManager;
    }

    public static void injectDialogManager(MeFm instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectContributionAllList(MeFm instance, List<NWorkBean> contributionAllList) {
        instance.contributionAllList = contributionAllList;
    }

    public static void injectContributionPhotoList(MeFm instance, List<NWorkBean> contributionPhotoList) {
        instance.contributionPhotoList = contributionPhotoList;
    }

    public static void injectContributionVideoList(MeFm instance, List<NWorkBean> contributionVideoList) {
        instance.contributionVideoList = contributionVideoList;
    }

    public static void injectPageUiGroupList(MeFm instance, List<MeFmContract.PageUiGroup> pageUiGroupList) {
        instance.pageUiGroupList = pageUiGroupList;
    }
}
