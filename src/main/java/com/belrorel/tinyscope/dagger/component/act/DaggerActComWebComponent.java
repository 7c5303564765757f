/*
 * Implements ActComWebComponent, whose single job is to give a ComWebAct its DialogManager. The
 * Builder needs BaseUiModule and AppComponent. It also accepts ActComWebModule and ApiModule, but
 * only checks them for null and then drops them. The component keeps only BaseUiModule. On each
 * inject, it asks that module for the activity and the dialog manager, then sets the manager
 * through ComWebAct_MembersInjector.
 */
package com.belrorel.tinyscope.dagger.component.act;

import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderActivityFactory;
import com.belrorel.tinyscope.dagger.module.BaseUiModule_ProviderDialogManagerFactory;
import com.belrorel.tinyscope.dagger.module.act.ActComWebModule;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.ui.activity.ComWebAct;
import com.belrorel.tinyscope.ui.activity.ComWebAct_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActComWebComponent implements ActComWebComponent {
  /**
   * The only module kept, since the dialog manager and the activity it needs both come from
   * BaseUiModule.
   */
  private final BaseUiModule baseUiModule;

  /**
   * Reached only from Builder.build, after both arguments have been checked as non-null.
   */
  private DaggerActComWebComponent(BaseUiModule baseUiModuleParam, AppComponent appComponentParam) {
    this.baseUiModule = baseUiModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fetches the activity from BaseUiModule, then passes it with the module to the dialog manager
   * provider; nothing is stored between inject calls.
   */
  private DialogManager getDialogManager() {
    return BaseUiModule_ProviderDialogManagerFactory.providerDialogManager(baseUiModule, BaseUiModule_ProviderActivityFactory.providerActivity(baseUiModule));
  }

  @Override
  public void inject(ComWebAct actMain) {
    injectComWebAct(actMain);
  }

  private ComWebAct injectComWebAct(ComWebAct instance) {
    // The dialog manager is the only member this component sets on ComWebAct.
    ComWebAct_MembersInjector.injectDialogManager(instance, getDialogManager());
    return instance;
  }

  public static final class Builder {
    private BaseUiModule baseUiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder actComWebModule(ActComWebModule actComWebModule) {
      // Null still fails here with NullPointerException even though the value is discarded.
      Preconditions.checkNotNull(actComWebModule);
      return this;
    }

    public Builder baseUiModule(BaseUiModule baseUiModule) {
      this.baseUiModule = Preconditions.checkNotNull(baseUiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      // As with actComWebModule, a null argument throws NullPointerException before being dropped.
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * No default module is made here; BaseUiModule is checked before AppComponent, so if both are
     * missing the message names BaseUiModule.
     */
    public ActComWebComponent build() {
      if (baseUiModule == null) {
        throw new IllegalStateException(BaseUiModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActComWebComponent(baseUiModule, appComponent);
    }
  }
}
