/*
 * Gives API classes two helpers: a gate that lets a call proceed only for a valid, logged-in
 * session, and a builder for signed request header fields. Callers subscribe to the gate first,
 * then build headers for the request.
 */
package com.pelsaza.android.network.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableError

abstract class ApiBase(
    val authenticationDelegate: AuthenticationDelegate,
    val networkDelegate: NetworkDelegate,
    val tileClock: TileClock
) {
    fun canPerformApiCall(): Completable {
        // Both checks must hold; the error reaches the caller only when the Completable is
        // subscribed to.
        return if (authenticationDelegate.isSessionValid && authenticationDelegate.isLoggedIn)
            CompletableEmpty.INSTANCE
        else
            CompletableError(IllegalStateException("User Cannot Perform API"))
    }

    fun getHeaderFields(endpointPattern: String, vararg args: String): NetworkDelegate.RequiredHeaderFields {
        // The app version fills the first placeholder, the given args the rest
        val endpoint = String.format(endpointPattern, networkDelegate.getAppVersion(), *args)

        // Throws NullPointerException when clientUuid is null, so check the gate first.
        return networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endpoint, authenticationDelegate.clientUuid!!)
    }
}
