/*
 * Lets Dagger obtain the list the module names mediaList: create() binds a module, get() routes
 * through the static providerMediaList, and a null result fails fast with NullPointerException.
 * Because the module builds a new ArrayList each time, two injections never share one list.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.models.singleton.StorageMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AlbumModule_ProviderMediaListFactory implements Factory<List<StorageMedia.Media>> {
  private final AlbumModule module;

  public AlbumModule_ProviderMediaListFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public List<StorageMedia.Media> get() {
    return providerMediaList(module);
  }

  public static AlbumModule_ProviderMediaListFactory create(AlbumModule module) {
    return new AlbumModule_ProviderMediaListFactory(module);
  }

  public static List<StorageMedia.Media> providerMediaList(AlbumModule instance) {
    return Preconditions.checkNotNull(instance.providerMediaList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
