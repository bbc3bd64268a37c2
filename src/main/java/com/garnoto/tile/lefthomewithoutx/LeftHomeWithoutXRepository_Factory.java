/*
 * A Dagger Factory for LeftHomeWithoutXRepository. Each get() takes a Gson, SharedPreferences and
 * DateProvider from its providers, builds a new repository, and passes it to the members injector
 * before returning it.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garnoto.tile.responsibilities.DateProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeftHomeWithoutXRepository_Factory implements Factory<LeftHomeWithoutXRepository> {
  private final MembersInjector<LeftHomeWithoutXRepository> membersInjector;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DateProvider> dateProvider;

  public LeftHomeWithoutXRepository_Factory(
      MembersInjector<LeftHomeWithoutXRepository> membersInjector,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DateProvider> dateProvider) {
    this.membersInjector = membersInjector;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public LeftHomeWithoutXRepository get() {
    // The repository is constructed first because member injection needs an existing instance. new
    // runs on every call, so this factory returns a different repository each time.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LeftHomeWithoutXRepository(
            gsonProvider.get(), preferencesProvider.get(), dateProvider.get()));
  }

  /**
   * Static entry point that only stores the four providers; nothing is resolved until get().
   */
  public static Factory<LeftHomeWithoutXRepository> create(
      MembersInjector<LeftHomeWithoutXRepository> membersInjector,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DateProvider> dateProvider) {
    return new LeftHomeWithoutXRepository_Factory(
        membersInjector, gsonProvider, preferencesProvider, dateProvider);
  }
}
