/*
 * Creates a TrustedPlaceApiService proxy from the injected Retrofit, so every endpoint call goes
 * through that Retrofit's client and converters.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import retrofit2.Retrofit

object ApiModule_ProvideTrustedPlaceServiceFactory {
    @JvmStatic
    fun provideTrustedPlaceService(retrofit: Retrofit): TrustedPlaceApiService =
        retrofit.create(TrustedPlaceApiService::class.java)
}
