package com.pelsaza.auth.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.TileApiResponse
import com.pelsaza.android.time.TileClock
import io.reactivex.Single

internal class SignUpApi(private val networkDelegate: NetworkDelegate, private val tileClock: TileClock) {

    /**
     * Resolved lazily; with PUBLICATION only the first stored instance is kept.
     */
    private val postUsersEndpoint by lazy(LazyThreadSafetyMode.PUBLICATION) { networkDelegate.getS3Service(PostUsersEndpoint::class.java) }

    /**
     * Creates the account of [email] from this client. The password hash part is left empty: the
     * password goes in its own part.
     */
    fun signUp(clientUuid: String, email: String, password: String, locale: String): Single<TileApiResponse<SignUpResponse>> {
        val endpoint = String.format("%s/users", networkDelegate.getAppVersion())
        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endpoint, clientUuid)
        return postUsersEndpoint.createAccount(headers.clientUuid, headers.timestamp, headers.signature, email, password, "", clientUuid, locale)
    }

}
