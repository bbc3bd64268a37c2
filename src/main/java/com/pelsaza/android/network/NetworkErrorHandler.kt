package com.pelsaza.android.network

import com.pelsaza.android.responsibilities.AuthenticationDelegate
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Watches every API response: a 401 while logged in is tracked as an unexpected logout and told
 * to the network listeners (onUnauthorized); a 412 is told as onPreconditionFailed. The response
 * itself is handed back unchanged.
 */
class NetworkErrorHandler(
    private val networkListeners: NetworkListeners,
    private val logoutTracker: LogoutTracker,
    private val authenticationDelegate: AuthenticationDelegate
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        when (response.code) {
            HTTP_UNAUTHORIZED -> {
                Timber.w("Unauthorized response: ${request.method} ${request.url.removeCredentials()}")
                if (authenticationDelegate.isLoggedIn) {
                    logoutTracker.trackLogout(
                        request.method,
                        request.url.removeCredentials().toString(),
                        response.code,
                        null
                    )
                    networkListeners.notifyEach { it.onUnauthorized() }
                }
            }
            HTTP_PRECONDITION_FAILED -> {
                Timber.w("Precondition failed: ${request.method} ${request.url.removeCredentials()}")
                networkListeners.notifyEach { it.onPreconditionFailed() }
            }
        }
        return response
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_PRECONDITION_FAILED = 412
    }
}
