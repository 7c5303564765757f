/*
 * Supplies an ArrayList of media by forwarding get() to the module's provider through a
 * null-checking static helper. Its key is ArrayList, so it never satisfies a request for a List of
 * media. Each call returns a new empty list.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.models.singleton.StorageMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class FeedbackModule_ProviderSelectedMediaListFactory implements Factory<ArrayList<StorageMedia.Media>> {
  private final FeedbackModule module;

  public FeedbackModule_ProviderSelectedMediaListFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<StorageMedia.Media> get() {
    return providerSelectedMediaList(module);
  }

  public static FeedbackModule_ProviderSelectedMediaListFactory create(FeedbackModule module) {
    return new FeedbackModule_ProviderSelectedMediaListFactory(module);
  }

  public static ArrayList<StorageMedia.Media> providerSelectedMediaList(FeedbackModule instance) {
    return Preconditions.checkNotNull(instance.providerSelectedMediaList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
