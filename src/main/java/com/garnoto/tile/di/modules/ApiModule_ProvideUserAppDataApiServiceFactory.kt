/*
 * Creates the UserAppDataApiService proxy from the given Retrofit, which supplies its base URL,
 * client and converters.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.userappdata.api.UserAppDataApiService
import retrofit2.Retrofit

object ApiModule_ProvideUserAppDataApiServiceFactory {
    @JvmStatic
    fun provideUserAppDataApiService(retrofit: Retrofit): UserAppDataApiService =
        retrofit.create(UserAppDataApiService::class.java)
}
