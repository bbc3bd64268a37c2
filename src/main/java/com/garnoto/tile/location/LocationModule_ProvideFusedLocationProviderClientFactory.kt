/*
 * Provider that builds a FusedLocationProviderClient from the injected Context through
 * LocationServices. The static method does the same construction without needing an instance of
 * the factory.
 */
package com.garnoto.tile.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import javax.inject.Provider

class LocationModule_ProvideFusedLocationProviderClientFactory(
  private val contextProvider: Provider<Context>
) : Provider<FusedLocationProviderClient> {
  /**
   * Nothing is cached: each call reads the Context provider again and asks LocationServices
   * afresh.
   */
  override fun get(): FusedLocationProviderClient {
    return provideFusedLocationProviderClient(contextProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
      val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
      return fusedLocationProviderClient
    }
  }
}
