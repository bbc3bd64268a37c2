/*
 * Wraps the given CookieDelegate in the TileCookieManager that the TileRequestInterceptor provider
 * takes.
 */
package com.pelsaza.android.network

import com.pelsaza.utils.common.AppVersionDelegate
import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideTileCookieManagerFactory {

    companion object {

        /**
         * Persists the session cookie through the delegate.
         */
        @JvmStatic
        fun provideTileCookieManager(cookieDelegate: CookieDelegate): TileCookieManager {
            // Each call builds a new manager, so it is up to the caller whether one is shared.
            return TileCookieManager(cookieDelegate)
        }

    }
}
