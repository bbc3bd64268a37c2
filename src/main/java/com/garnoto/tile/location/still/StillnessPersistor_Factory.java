/*
 * Dagger factory that builds a new StillnessPersistor on each get() using SharedPreferences from
 * its provider. It then applies member injection to the new object before returning it.
 */
package com.garnoto.tile.location.still;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StillnessPersistor_Factory implements Factory<StillnessPersistor> {
  private final MembersInjector<StillnessPersistor> membersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public StillnessPersistor_Factory(MembersInjector<StillnessPersistor> membersInjector, Provider<SharedPreferences> preferencesProvider) {
    this.membersInjector = membersInjector;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StillnessPersistor get() {
    // The constructor reads the stored location immediately, so preferences must be usable when
    // get() runs; member injection happens after that read.
    return MembersInjectors.injectMembers(membersInjector, new StillnessPersistor(preferencesProvider.get()));
  }

  public static Factory<StillnessPersistor> create(MembersInjector<StillnessPersistor> membersInjector, Provider<SharedPreferences> preferencesProvider) {
    return new StillnessPersistor_Factory(membersInjector, preferencesProvider);
  }
}
