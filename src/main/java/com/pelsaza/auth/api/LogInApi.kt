package com.pelsaza.auth.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.TileApiResponse
import com.pelsaza.android.time.TileClock
import io.reactivex.Single

internal class LogInApi(val networkDelegate: NetworkDelegate, val tileClock: TileClock) {

    /**
     * Created on first use; concurrent first calls may each build one, first stored wins.
     */
    private val postSessionsEndpoint by lazy(LazyThreadSafetyMode.PUBLICATION) { networkDelegate.getS3Service(PostSessionsEndpoint::class.java) }

    /**
     * Opens a session for [email] on this client; the server answers with the user and sets the
     * session cookie.
     */
    fun logIn(clientUuid: String, email: String, password: String): Single<TileApiResponse<LogInResponseV1>> {
        val endpoint = String.format("%s/clients/%s/sessions", networkDelegate.getAppVersion(), clientUuid)
        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endpoint, clientUuid)
        return postSessionsEndpoint.logIn(clientUuid, headers.clientUuid, headers.timestamp, headers.signature, email, password)
    }

}
