/*
 * Builds ApiBase over proxy delegates that answer by method name. It checks that canPerformApiCall
 * completes only when the session is valid and the user is logged in, and errors with
 * IllegalStateException otherwise.
 */
package com.pelsaza.android.network.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import java.lang.reflect.Proxy
import org.junit.Test

// The gate in front of every API call of the account, notification and coverage APIs.
class ApiBaseTest {

    /**
     * Methods missing from the map return null; one with a primitive return type would throw when
     * that null is unboxed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answers: Map<String, Any>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answers[method.name] } as T

    /**
     * An empty anonymous subclass gives an instance; the network delegate and the clock answer
     * nothing.
     */
    private fun api(sessionValid: Boolean, loggedIn: Boolean): ApiBase = object : ApiBase(
        answering(AuthenticationDelegate::class.java, mapOf("isSessionValid" to sessionValid, "isLoggedIn" to loggedIn)),
        answering(NetworkDelegate::class.java, emptyMap()),
        answering(TileClock::class.java, emptyMap())
    ) {}

    @Test
    fun apiCallsNeedASignedInUserWithALiveSession() {
        api(sessionValid = true, loggedIn = true).canPerformApiCall().test().assertComplete()
        api(sessionValid = false, loggedIn = true).canPerformApiCall().test().assertError(IllegalStateException::class.java)
        api(sessionValid = true, loggedIn = false).canPerformApiCall().test().assertError(IllegalStateException::class.java)
    }
}
