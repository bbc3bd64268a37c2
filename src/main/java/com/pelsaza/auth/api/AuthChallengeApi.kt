/*
 * Lazily builds the auth challenge endpoint from its network delegate and exposes it alongside a
 * date provider.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.core.time.DateProvider

import kotlin.LazyThreadSafetyMode.PUBLICATION

/** API for `clients/v2/{client_id}/auth_challenge` */
class AuthChallengeApi(
    val networkDelegate: NetworkDelegate,
    val dateProvider: DateProvider
) {
    /**
     * With PUBLICATION, racing first reads may each build an endpoint, but the first stored
     * instance is kept for all later reads.
     */
    val postSessionsEndpoint: AuthChallengeEndpoint by lazy(PUBLICATION) {
        networkDelegate.getAuthService(AuthChallengeEndpoint::class.java)
    }
}
