package com.garnoto.tile.support;

import com.garnoto.tile.featureflags.JapanUxFeatureManager;

import javax.inject.Provider;

public final class SupportLauncher_Factory implements Provider {
  public final Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider;

  public SupportLauncher_Factory(Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider) {
    this.japanUxFeatureManagerProvider = japanUxFeatureManagerProvider;
  }

  @Override
  public Object get() {
    // Single dependency. Each call builds a new SupportLauncher from the current
    // JapanUxFeatureManager provider value.
    return new SupportLauncher(japanUxFeatureManagerProvider.get());
  }
}
