/*
 * Fills a LocationRequestJob's context and locationRequestProvider fields from two Dagger
 * providers; the job's constructor calls the app component to start this. Each injection takes
 * fresh values from the providers, so whether jobs share a provider instance depends on how the
 * providers are bound.
 */
package com.garnoto.tile.location.locationupdate;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationRequestJob_MembersInjector implements MembersInjector<LocationRequestJob> {
  private final Provider<Context> contextProvider;
  private final Provider<LocationRequestProvider> locationRequestProviderProvider;

  public LocationRequestJob_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationRequestProvider> locationRequestProviderProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationRequestProviderProvider != null;
    this.locationRequestProviderProvider = locationRequestProviderProvider;
  }

  @Override
  public void injectMembers(LocationRequestJob instance) {
    injectJob(instance);
  }

  public static MembersInjector<LocationRequestJob> create(
      Provider<Context> contextProvider,
      Provider<LocationRequestProvider> locationRequestProviderProvider) {
    return new LocationRequestJob_MembersInjector(contextProvider, locationRequestProviderProvider);
  }

  /**
   * Assigns the fields directly, so they must stay non-private and in this package; a null
   * instance throws NullPointerException before any provider is touched.
   */
  public void injectJob(LocationRequestJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.locationRequestProvider = locationRequestProviderProvider.get();
  }
}
