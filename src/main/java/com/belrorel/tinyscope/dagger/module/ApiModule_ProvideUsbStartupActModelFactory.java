/*
 * Dagger Factory that supplies UsbStartupActContract.Model by calling provideUsbStartupActModel on
 * the held ApiModule. The instance get and the static helper both go through one null-checked
 * call.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.usbStartupAct.UsbStartupActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideUsbStartupActModelFactory implements Factory<UsbStartupActContract.Model> {
  private final ApiModule module;

  public ApiModule_ProvideUsbStartupActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UsbStartupActContract.Model get() {
    return provideUsbStartupActModel(module);
  }

  public static ApiModule_ProvideUsbStartupActModelFactory create(ApiModule module) {
    return new ApiModule_ProvideUsbStartupActModelFactory(module);
  }

  public static UsbStartupActContract.Model provideUsbStartupActModel(ApiModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a null model never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideUsbStartupActModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
