/*
 * Supplies a GeoDataClient to the dependency graph by resolving a Context from its provider and
 * handing it to the Places compat library. Every get call asks the library for a client again.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import javax.inject.Provider

class GoogleSdkModule_ProvideGeoDataClientFactory(
    private val contextProvider: Provider<Context>
) : Provider<GeoDataClient> {

    override fun get(): GeoDataClient {
        val geoDataClient = provideGeoDataClient(contextProvider.get())
        return geoDataClient
    }

    companion object {

        @JvmStatic
        fun provideGeoDataClient(context: Context): GeoDataClient {
            // Null is passed as the second argument, so no extra client options are supplied.
            val geoDataClient = Places.getGeoDataClient(context, null)
            return geoDataClient
        }
    }
}
