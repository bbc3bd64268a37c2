/*
 * Exposes LocationHistoryModule.provideLocationHistoryDelegate as a Dagger Factory, so a request
 * for LocationHistoryDelegate is answered with the LocationHistoryManager from the wrapped
 * provider.
 */
package com.garnoto.tile.locationhistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationHistoryModule_ProvideLocationHistoryDelegateFactory implements Factory<LocationHistoryDelegate> {
  private final Provider<LocationHistoryManager> locationHistoryManagerProvider;

  public LocationHistoryModule_ProvideLocationHistoryDelegateFactory(
      Provider<LocationHistoryManager> locationHistoryManagerProvider) {
    this.locationHistoryManagerProvider = locationHistoryManagerProvider;
  }

  @Override
  public LocationHistoryDelegate get() {
    return provideLocationHistoryDelegate(locationHistoryManagerProvider.get());
  }

  public static LocationHistoryDelegate provideLocationHistoryDelegate(LocationHistoryManager argument) {
    // The null check runs on every call; a null manager produces a NullPointerException with the
    // given message instead of a null delegate.
    return Preconditions.checkNotNull(LocationHistoryModule.provideLocationHistoryDelegate(argument), "Cannot return null from a non-@Nullable @Provides method");
  }
}
