/*
 * Supplies a NotificationsDelegate by calling BaseTileModule.provideNotificationsDelegate on each
 * get() and rejecting null with a NullPointerException via Preconditions.checkNotNull. create just
 * wraps the constructor.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.NotificationsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseTileModule_ProvideNotificationsDelegateFactory implements Factory<NotificationsDelegate> {
  private final BaseTileModule module;

  public BaseTileModule_ProvideNotificationsDelegateFactory(BaseTileModule module) {
    // With assertions off, a null module is accepted here and only fails when get() dereferences
    // it.
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationsDelegate get() {
    return Preconditions.checkNotNull(module.provideNotificationsDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsDelegate> create(BaseTileModule module) {
      return new BaseTileModule_ProvideNotificationsDelegateFactory(module);
  }
}
