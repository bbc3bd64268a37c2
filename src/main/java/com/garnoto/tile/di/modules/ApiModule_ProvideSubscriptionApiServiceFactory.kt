/*
 * Turns the injected Retrofit into a SubscriptionApiService proxy whose requests follow that
 * Retrofit's configured base URL and converters.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.subscription.api.SubscriptionApiService
import retrofit2.Retrofit

object ApiModule_ProvideSubscriptionApiServiceFactory {
    @JvmStatic
    fun provideSubscriptionApiService(retrofit: Retrofit): SubscriptionApiService =
        retrofit.create(SubscriptionApiService::class.java)
}
