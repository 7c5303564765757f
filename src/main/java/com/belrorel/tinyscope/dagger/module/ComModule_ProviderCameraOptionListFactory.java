/*
 * Hands the camera option list from ComModule to whatever asks for it. Both get() and the static
 * providerCameraOptionList call the module's method on every request, so nothing is cached here.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.adapter.recycler.CameraOptionRvAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ComModule_ProviderCameraOptionListFactory implements Factory<List<CameraOptionRvAdapter.Option>> {
  private final ComModule module;

  public ComModule_ProviderCameraOptionListFactory(ComModule module) {
    this.module = module;
  }

  @Override
  public List<CameraOptionRvAdapter.Option> get() {
    return providerCameraOptionList(module);
  }

  public static  ComModule_ProviderCameraOptionListFactory create(ComModule module) {
    return new  ComModule_ProviderCameraOptionListFactory(module);
  }

  public static List<CameraOptionRvAdapter.Option> providerCameraOptionList(ComModule instance) {
    // If the module method returns null, it fails here with a NullPointerException carrying this
    // message, so the null never reaches an injection site.
    return Preconditions.checkNotNull(instance.providerCameraOptionList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
