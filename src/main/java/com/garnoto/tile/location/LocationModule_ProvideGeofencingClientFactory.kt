/*
 * Provider that builds a GeofencingClient from the injected Context through LocationServices. The
 * static method allows the same construction without a factory instance.
 */
package com.garnoto.tile.location

import android.content.Context
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import javax.inject.Provider

class LocationModule_ProvideGeofencingClientFactory(
  private val contextProvider: Provider<Context>
) : Provider<GeofencingClient> {
  /**
   * No caching: each call reads the Context provider again and asks LocationServices afresh.
   */
  override fun get(): GeofencingClient {
    return provideGeofencingClient(contextProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideGeofencingClient(context: Context): GeofencingClient {
      val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(context)
      return geofencingClient
    }
  }
}
