/*
 * Dagger factory that supplies the location SharedPreferences by passing the Context from its
 * provider to BaseTileModule on each get() call.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideLocationSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final BaseTileModule baseTileModule;

  private final Provider<Context> contextProvider;

  public BaseTileModule_ProvideLocationSharedPreferenceFactory(
      BaseTileModule baseTileModule,
      Provider<Context> contextProvider) {
    assert baseTileModule != null;
    this.baseTileModule = baseTileModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched fresh on every call; a null preferences object from the module throws a
   * NullPointerException instead of being returned.
   */
  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        baseTileModule.provideLocationSharedPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and context provider; no preferences are opened until get() runs.
   */
  public static Factory<SharedPreferences> create(
      BaseTileModule baseTileModule,
      Provider<Context> contextProvider) {
    return new BaseTileModule_ProvideLocationSharedPreferenceFactory(baseTileModule, contextProvider);
  }
}
