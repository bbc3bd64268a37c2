/*
 * Supplies SupportLauncher instances. Each is built from a Japan UX feature manager, localization
 * utilities and a cannot-connect tip feature manager, all taken from stored providers when get()
 * runs.
 */
package com.garnoto.tile.support;

import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.featureflags.CannotConnectTipFeatureManager;

import javax.inject.Provider;

public final class SupportLauncher_Factory implements Provider {
  public final Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider;
  /**
   * Feeds the LocalizationUtils argument, which is passed second to SupportLauncher.
   */
  public final Provider<LocalizationUtils> localizationUtilsProvider;
  public final Provider<CannotConnectTipFeatureManager> cannotConnectTipFeatureManagerProvider;

  /**
   * Only stores the three providers. None of them is called here, so building this factory
   * triggers no work from them.
   */
  public SupportLauncher_Factory(Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CannotConnectTipFeatureManager> cannotConnectTipFeatureManagerProvider) {
    this.japanUxFeatureManagerProvider = japanUxFeatureManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.cannotConnectTipFeatureManagerProvider = cannotConnectTipFeatureManagerProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new SupportLauncher from the current provider values.
    return new SupportLauncher(japanUxFeatureManagerProvider.get(), localizationUtilsProvider.get(),
        cannotConnectTipFeatureManagerProvider.get());
  }
}
