/*
 * Supplies the List<NPrivateMessageBean> binding by delegating each get() to the module's
 * privatePrivateMessageList method. The factory holds only the module, because that method has no
 * parameters.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.net.models.message.NPrivateMessageBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActPrivateMessageModule_PrivatePrivateMessageListFactory implements Factory<List<NPrivateMessageBean>> {
  private final ActPrivateMessageModule module;

  public ActPrivateMessageModule_PrivatePrivateMessageListFactory(ActPrivateMessageModule module) {
    this.module = module;
  }

  @Override
  public List<NPrivateMessageBean> get() {
    // Each call reaches the module again, so a new empty list is returned every time.
    return privatePrivateMessageList(module);
  }

  public static ActPrivateMessageModule_PrivatePrivateMessageListFactory create(
      ActPrivateMessageModule module) {
    return new ActPrivateMessageModule_PrivatePrivateMessageListFactory(module);
  }

  public static List<NPrivateMessageBean> privatePrivateMessageList(
      ActPrivateMessageModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null list is never injected.
    return Preconditions.checkNotNull(instance.privatePrivateMessageList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
