/*
 * Provides the TileRequestInterceptor, built from the cookie manager, API endpoints and app
 * version; both OkHttpClient providers add it as their first interceptor.
 */
package com.pelsaza.android.network

import com.pelsaza.utils.common.AppVersionDelegate
import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideTileRequestInterceptorFactory {

    companion object {

        /**
         * Adds the Tile headers and keeps the session cookie.
         */
        @JvmStatic
        fun provideTileRequestInterceptor(tileCookieManager: TileCookieManager, apiEndpoints: ApiEndpoints, appVersionDelegate: AppVersionDelegate): TileRequestInterceptor {
            // Each call returns a new interceptor.
            return TileRequestInterceptor(tileCookieManager, apiEndpoints, appVersionDelegate)
        }

    }
}
