/*
 * Provider that exposes LastLocationPersistor as the LocationProvider, so location reads get the
 * in-memory last fix.
 */
package com.garnoto.tile.location

import com.pelsaza.android.location.LocationProvider
import javax.inject.Provider

class LocationModule_ProvideLocationProviderFactory(
  private val lastLocationPersistorProvider: Provider<LastLocationPersistor>
) : Provider<LocationProvider> {
  override fun get(): LocationProvider {
    return provideLocationProvider(lastLocationPersistorProvider.get())
  }

  companion object {

      @JvmStatic
      fun provideLocationProvider(lastLocationPersistor: LastLocationPersistor): LocationProvider =
          lastLocationPersistor
  }
}
