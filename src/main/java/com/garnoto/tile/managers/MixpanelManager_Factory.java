/*
 * Dagger factory that builds a new MixpanelManager from the context provider on every get or
 * createManager call; create and the constructor both just wrap the given provider.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelManager_Factory implements Factory<MixpanelManager> {
  private final Provider<Context> contextProvider;

  @Override
  public MixpanelManager get() {
    return createManager();
  }

  public MixpanelManager_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public MixpanelManager createManager() {
    return new MixpanelManager(contextProvider.get());
  }

  public static Factory<MixpanelManager> create(Provider<Context> contextProvider) {
    return new MixpanelManager_Factory(contextProvider);
  }
}
