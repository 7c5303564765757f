/*
 * Supplies the List<TagItem> bound under the name tagCustomList by delegating each get() to the
 * module's providerTagCustomList method. It holds only the module, because that provider takes no
 * other dependencies.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.models.TagItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActMediaUploadModule_ProviderTagCustomListFactory implements Factory<List<TagItem>> {
  private final ActMediaUploadModule module;

  public ActMediaUploadModule_ProviderTagCustomListFactory(ActMediaUploadModule module) {
    this.module = module;
  }

  @Override
  public List<TagItem> get() {
    // Each call reaches the module again, so each caller gets a new empty list.
    return providerTagCustomList(module);
  }

  public static ActMediaUploadModule_ProviderTagCustomListFactory create(
      ActMediaUploadModule module) {
    return new ActMediaUploadModule_ProviderTagCustomListFactory(module);
  }

  public static List<TagItem> providerTagCustomList(ActMediaUploadModule instance) {
    // A null list from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.providerTagCustomList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
