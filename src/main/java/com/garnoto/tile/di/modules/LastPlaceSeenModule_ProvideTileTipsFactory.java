/*
 * Supplies the tile-tips SharedPreferences. Each get() fetches a PersistenceDelegate from its
 * provider, hands it to LastPlaceSeenModule.getSharedPreferences, and rejects a null result with
 * NullPointerException.
 */
package com.garnoto.tile.di.modules;

import android.content.SharedPreferences;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastPlaceSeenModule_ProvideTileTipsFactory implements Factory<SharedPreferences> {
  private final LastPlaceSeenModule module;
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public LastPlaceSeenModule_ProvideTileTipsFactory(LastPlaceSeenModule module, Provider<PersistenceDelegate> persistenceDelegateProvider) {
    assert module != null;
    this.module = module;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  @Override
  public SharedPreferences get() {
    // The provider is queried on every call, before the module runs, so the preferences follow
    // whichever delegate the provider returns at that moment.
    return Preconditions.checkNotNull(module.getSharedPreferences(persistenceDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(LastPlaceSeenModule module, Provider<PersistenceDelegate> persistenceDelegateProvider) {
      return new LastPlaceSeenModule_ProvideTileTipsFactory(module, persistenceDelegateProvider);
  }
}
