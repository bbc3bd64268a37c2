/*
 * Supplies GeocoderDelegate values by passing a Context and a GeoUtils, both resolved from
 * providers, to the module's provideGeocoderDelegate each time get() is called.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.responsibilities.GeocoderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MockableModule_ProvideGeocoderDelegateFactory implements Factory<GeocoderDelegate> {
  private final MockableModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GeoUtils> geoUtilsProvider;

  /**
   * The null checks here are assert statements, active only when assertions are enabled. Without
   * them, a null module or provider is kept and surfaces as NullPointerException on the first
   * get().
   */
  public MockableModule_ProvideGeocoderDelegateFactory(
      MockableModule module,
      Provider<Context> contextProvider,
      Provider<GeoUtils> geoUtilsProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert geoUtilsProvider != null;
    this.geoUtilsProvider = geoUtilsProvider;
  }

  @Override
  public GeocoderDelegate get() {
    // Context is fetched before GeoUtils, and every get() calls the module again with freshly
    // resolved inputs. A null return from provideGeocoderDelegate throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideGeocoderDelegate(contextProvider.get(), geoUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as
   * Factory<GeocoderDelegate> so callers depend only on the interface.
   */
  public static Factory<GeocoderDelegate> create(
      MockableModule module,
      Provider<Context> contextProvider,
      Provider<GeoUtils> geoUtilsProvider) {
    return new MockableModule_ProvideGeocoderDelegateFactory(module, contextProvider, geoUtilsProvider);
  }
}
