/*
 * Supplies the CardVisitorActContract.PageUiGroup list. get() forwards to the static
 * providerPageUiGroupList, which asks ActCardVisitorModule on every call. The module returns a
 * fresh ArrayList each time, so separate injections hold separate lists.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.mvp.act.cardVisitorAct.CardVisitorActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActCardVisitorModule_ProviderPageUiGroupListFactory implements Factory<List<CardVisitorActContract.PageUiGroup>> {
  private final ActCardVisitorModule module;

  public ActCardVisitorModule_ProviderPageUiGroupListFactory(ActCardVisitorModule module) {
    this.module = module;
  }

  @Override
  public List<CardVisitorActContract.PageUiGroup> get() {
    return providerPageUiGroupList(module);
  }

  public static  ActCardVisitorModule_ProviderPageUiGroupListFactory create(ActCardVisitorModule module) {
    return new  ActCardVisitorModule_ProviderPageUiGroupListFactory(module);
  }

  public static List<CardVisitorActContract.PageUiGroup> providerPageUiGroupList(
      ActCardVisitorModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.providerPageUiGroupList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
