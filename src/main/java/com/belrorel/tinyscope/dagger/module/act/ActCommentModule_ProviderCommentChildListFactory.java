/*
 * Supplies the NCommentDetailChildBean list. get() forwards to the static
 * providerCommentChildList, which calls ActCommentModule on each request, so every caller gets the
 * fresh ArrayList the module builds at that moment.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.net.models.comment.NCommentDetailChildBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActCommentModule_ProviderCommentChildListFactory
    implements Factory<List<NCommentDetailChildBean>> {
  private final ActCommentModule module;

  public ActCommentModule_ProviderCommentChildListFactory(ActCommentModule module) {
    this.module = module;
  }

  @Override
  public List<NCommentDetailChildBean> get() {
    return providerCommentChildList(module);
  }

  public static  ActCommentModule_ProviderCommentChildListFactory create(ActCommentModule module) {
    return new  ActCommentModule_ProviderCommentChildListFactory(module);
  }

  public static List<NCommentDetailChildBean> providerCommentChildList(ActCommentModule instance) {
    // A null from the module raises a NullPointerException with this message, so a null list never
    // reaches an injection point.
    return Preconditions.checkNotNull(instance.providerCommentChildList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
