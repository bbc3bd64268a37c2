/*
 * Creates StillLocationPersistor from SharedPreferences, a DateProvider, a PowerManager and the
 * still-location feature manager. Each value is fetched from its provider on every get() call and
 * passed in that order.
 */
package com.garnoto.tile.location;

import android.content.SharedPreferences;
import android.os.PowerManager;

import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class StillLocationPersistor_Factory implements Provider<StillLocationPersistor> {
  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * The field holds a Provider of DateProvider, so get() unwraps it once to obtain the
   * DateProvider itself.
   */
  public final Provider<DateProvider> dateProvider;

  public final Provider<PowerManager> powerManagerProvider;

  public final Provider<StillLocationFeatureManager> featureManagerProvider;

  public StillLocationPersistor_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<DateProvider> dateProvider, Provider<PowerManager> powerManagerProvider,
      Provider<StillLocationFeatureManager> featureManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.dateProvider = dateProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public StillLocationPersistor get() {
    // Argument order is preferences, date, power manager, feature manager, matching the
    // constructor. Each call produces a new persistor.
    return new StillLocationPersistor(preferencesProvider.get(), dateProvider.get(), powerManagerProvider.get(), featureManagerProvider.get());
  }
}
