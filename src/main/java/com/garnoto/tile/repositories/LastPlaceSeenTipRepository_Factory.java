/*
 * Dagger factory that builds a new LastPlaceSeenTipRepository on each get call from a preferences
 * provider and a date provider.
 */
package com.garnoto.tile.repositories;

import android.content.SharedPreferences;

import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastPlaceSeenTipRepository_Factory implements Factory<LastPlaceSeenTipRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DateProvider> dateProvider;

  public LastPlaceSeenTipRepository_Factory(Provider<SharedPreferences> preferencesProvider, Provider<DateProvider> dateProvider) {  
    // These asserts run only when Java assertions are enabled. Without them a null provider is
    // stored and throws a NullPointerException when get is called.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
  }

  @Override
  public LastPlaceSeenTipRepository get() {  
    // Both providers are queried on every call, so each repository receives whatever instances
    // they return at that moment.
    return new LastPlaceSeenTipRepository(
        preferencesProvider.get(), dateProvider.get());
  }

  public static Factory<LastPlaceSeenTipRepository> create(Provider<SharedPreferences> preferencesProvider, Provider<DateProvider> dateProvider) {  
    return new LastPlaceSeenTipRepository_Factory(preferencesProvider, dateProvider);
  }
}
