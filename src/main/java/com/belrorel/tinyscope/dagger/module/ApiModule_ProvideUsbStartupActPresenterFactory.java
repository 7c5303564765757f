/*
 * Dagger Factory for UsbStartupActContract.Presenter. Each get first asks the stored Provider for
 * a model, then passes it to ApiModule.provideUsbStartupActPresenter and null-checks the presenter
 * it returns. The presenter binding therefore depends on the model binding, and a failure in the
 * model provider stops presenter creation.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.usbStartupAct.UsbStartupActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUsbStartupActPresenterFactory implements Factory<UsbStartupActContract.Presenter> {
  private final ApiModule module;

  /**
   * Read on every get rather than once in the constructor, so whether presenters share a model
   * depends on how this Provider is scoped.
   */
  private final Provider<UsbStartupActContract.Model> usbStartupActModelProvider;

  public ApiModule_ProvideUsbStartupActPresenterFactory(ApiModule module,
      Provider<UsbStartupActContract.Model> usbStartupActModelProvider) {
    this.module = module;
    this.usbStartupActModelProvider = usbStartupActModelProvider;
  }

  @Override
  public UsbStartupActContract.Presenter get() {
    return provideUsbStartupActPresenter(module, usbStartupActModelProvider.get());
  }

  public static ApiModule_ProvideUsbStartupActPresenterFactory create(ApiModule module,
      Provider<UsbStartupActContract.Model> usbStartupActModelProvider) {
    return new ApiModule_ProvideUsbStartupActPresenterFactory(module, usbStartupActModelProvider);
  }

  public static UsbStartupActContract.Presenter provideUsbStartupActPresenter(ApiModule instance,
      UsbStartupActContract.Model usbStartupActModel) {
    // A null presenter from the module becomes a NullPointerException carrying this message,
    // instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideUsbStartupActPresenter(usbStartupActModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
