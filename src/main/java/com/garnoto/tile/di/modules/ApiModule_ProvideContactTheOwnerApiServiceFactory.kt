/*
 * Builds the ContactTheOwnerApiService implementation from an injected Retrofit, so its calls use
 * that Retrofit's base URL, client and converters.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApiService
import retrofit2.Retrofit

object ApiModule_ProvideContactTheOwnerApiServiceFactory {
    @JvmStatic
    fun provideContactTheOwnerApiService(
        retrofit: Retrofit
    ): ContactTheOwnerApiService =
        retrofit.create(ContactTheOwnerApiService::class.java)
}
