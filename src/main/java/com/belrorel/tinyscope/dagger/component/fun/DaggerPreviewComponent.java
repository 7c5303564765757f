/*
 * Wires the photo and video preview screens with a shared presenter type and a set of UI managers
 * drawn from one UI module. A Builder takes the UI, API and app parts, and build() stores only the
 * API and UI modules. Each inject method fills one screen by calling the getters below, which call
 * static module providers every time and hold no state. The screens differ in which managers they
 * receive, so a change to one inject method does not carry over to the others.
 */
package com.belrorel.tinyscope.dagger.component.fun;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderPreviewModelFactory;
import com.belrorel.tinyscope.dagger.module.ApiModule_ProviderPreviewPresenterFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityIntentManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderSharePreferenceManagerFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderUcropManagerFactory;
import com.belrorel.tinyscope.dagger.module.fun.PreviewModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.UcropManager;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiPreviewAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiPreviewAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiShowAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.album.PhotoRemoteMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoRemoteMultiShowAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct_MembersInjector;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct_MembersInjector;

import dagger.internal.Preconditions;

/**
 * 图片与视频预览模块的Activity相关的Component
 * - {@link com.belrorel.tinyscope.ui.activity.album.PhotoShowAct}
 * - {@link com.belrorel.tinyscope.ui.activity.album.PhotoMultiShowAct}
 * - {@link com.belrorel.tinyscope.ui.activity.album.PhotoMultiPreviewAct}
 * - {@link com.belrorel.tinyscope.ui.activity.album.PhotoRemoteMultiShowAct}
 * - {@link com.belrorel.tinyscope.ui.activity.album.VideoShowAct}
 */
public final class DaggerPreviewComponent implements PreviewComponent {
  /**
   * Source of the preview model and presenter; assigned once in the constructor.
   */
  private final ApiModule apiModule;

  /**
   * Source of the activity object and of every manager built from it.
   */
  private final BaseUiModule baseUiModule;

  /**
   * Reached only through Builder.build(), after the required parts have been checked.
   */
  private DaggerPreviewComponent(
      BaseUiModule baseUiModuleParam,
      ApiModule apiModuleParam,
      AppComponent appComponentParam) {
    this.apiModule = apiModuleParam;
    this.baseUiModule = baseUiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model is obtained first and passed with the API module into the presenter provider; both
   * run again on every call.
   */
  private PreviewContract.Presenter getPresenter() {
    return ApiModule_ProviderPreviewPresenterFactory.providerPreviewPresenter(
        apiModule, ApiModule_ProviderPreviewModelFactory.providerPreviewModel(apiModule));
  }

  /**
   * Each call performs its own activity lookup and passes it to the intent manager provider.
   */
  private ActivityIntentManager getActivityIntentManager() {
    return BaseUiModule_ProviderActivityIntentManagerFactory.providerActivityIntentManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  /**
   * Dialog manager built from a fresh activity lookup and the UI module.
   */
  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  /**
   * Crop manager built the same way; only the PhotoShow, PhotoMultiShow and PhotoRemoteMultiShow
   * screens use it.
   */
  private UcropManager getUcropManager() {
    return BaseUiModule_ProviderUcropManagerFactory.providerUcropManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }
  /**
   * Preference manager built from the activity; every screen except PhotoRemoteMultiShow receives
   * it.
   */
  private SharePreferenceManager getSharePreferenceManager() {
    return BaseUiModule_ProviderSharePreferenceManagerFactory.providerSharePreferenceManager(
        baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  /**
   * Each inject override delegates to a private helper and ignores the instance it returns.
   */
  @Override
  public void inject(PhotoShowAct photoShowAct) {
    injectPhotoShowAct(photoShowAct);
  }

  @Override
  public void inject(PhotoMultiShowAct photoMultiShowAct) {
    injectPhotoMultiShowAct(photoMultiShowAct);
  }

  @Override
  public void inject(PhotoMultiPreviewAct photoMultiPreviewAct) {
    injectPhotoMultiPreviewAct(photoMultiPreviewAct);
  }

  @Override
  public void inject(PhotoRemoteMultiShowAct photoRemoteMultiShowAct) {
    injectPhotoRemoteMultiShowAct(photoRemoteMultiShowAct);
  }

  @Override
  public void inject(VideoShowAct videoShowAct) {
    injectVideoShowAct(videoShowAct);
  }

  /**
   * Receives all five: presenter, intent, dialog, crop and preference managers, set in that order.
   */
  private PhotoShowAct injectPhotoShowAct(PhotoShowAct instance) {
    PhotoShowAct_MembersInjector.injectPreviewPresenter(instance, getPresenter());
    PhotoShowAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    PhotoShowAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    PhotoShowAct_MembersInjector.injectUcropManager(instance, getUcropManager());
    PhotoShowAct_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
    return instance;
  }

  /**
   * Same five dependencies in the same order as the single photo screen.
   */
  private PhotoMultiShowAct injectPhotoMultiShowAct(PhotoMultiShowAct instance) {
    PhotoMultiShowAct_MembersInjector.injectPreviewPresenter(instance, getPresenter());
    PhotoMultiShowAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    PhotoMultiShowAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    PhotoMultiShowAct_MembersInjector.injectUcropManager(instance, getUcropManager());
    PhotoMultiShowAct_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
    return instance;
  }

  /**
   * Four dependencies: the crop manager is left out, everything else matches the photo show
   * screens.
   */
  private PhotoMultiPreviewAct injectPhotoMultiPreviewAct(PhotoMultiPreviewAct instance) {
    PhotoMultiPreviewAct_MembersInjector.injectPreviewPresenter(instance, getPresenter());
    PhotoMultiPreviewAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    PhotoMultiPreviewAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    PhotoMultiPreviewAct_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
    return instance;
  }

  /**
   * Four dependencies: presenter, intent, dialog and crop managers, with no preference manager.
   */
  private PhotoRemoteMultiShowAct injectPhotoRemoteMultiShowAct(PhotoRemoteMultiShowAct instance) {
    PhotoRemoteMultiShowAct_MembersInjector.injectPreviewPresenter(instance, getPresenter());
    PhotoRemoteMultiShowAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    PhotoRemoteMultiShowAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    PhotoRemoteMultiShowAct_MembersInjector.injectUcropManager(instance, getUcropManager());
    return instance;
  }

  /**
   * The only preview screen that also receives the activity object, set right after the presenter;
   * it gets no crop manager. The activity provider runs four times per call, once directly and
   * once inside each manager getter.
   */
  private VideoShowAct injectVideoShowAct(VideoShowAct instance) {
    VideoShowAct_MembersInjector.injectPreviewPresenter(instance, getPresenter());
    VideoShowAct_MembersInjector.injectActivity(
        instance, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
    VideoShowAct_MembersInjector.injectIntentManager(instance, getActivityIntentManager());
    VideoShowAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    VideoShowAct_MembersInjector.injectSharePreferenceManager(instance, getSharePreferenceManager());
    return instance;
  }

  /**
   * Holds the parts until build(); each setter throws on null, so an unset field stays null.
   */
  public static final class Builder {
    private BaseUiModule baseUiModule;

    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is no-op.
     */
    @Deprecated
    public Builder previewModule(PreviewModule previewModule) {
      // Null is still rejected even though the module is not kept.
      Preconditions.checkNotNull(previewModule);
      return this;
    }

    public Builder baseUiModule(BaseUiModule baseUiModule) {
      this.baseUiModule = Preconditions.checkNotNull(baseUiModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * All three stored parts are mandatory, with no default module; the first missing one, checked
     * in the order UI, API, app, raises IllegalStateException.
     */
    public PreviewComponent build() {
      Preconditions.checkBuilderRequirement(baseUiModule, BaseUiModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPreviewComponent(baseUiModule, apiModule, appComponent);
    }
  }
}
