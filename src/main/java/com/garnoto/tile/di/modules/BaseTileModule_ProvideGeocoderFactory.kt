/*
 * Builds a Geocoder for the device's default locale as it stands at the moment the provider runs.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import android.location.Geocoder
import java.util.Locale

object BaseTileModule_ProvideGeocoderFactory {
    @JvmStatic
    fun provideGeocoder(context: Context): Geocoder =
        Geocoder(context, Locale.getDefault())
}
