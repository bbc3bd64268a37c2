/*
 * Lazily builds the key upload endpoint from its network delegate and exposes it alongside a date
 * provider.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.core.time.DateProvider

import kotlin.LazyThreadSafetyMode.PUBLICATION

class UserKeysApi(
    val networkDelegate: NetworkDelegate,
    val dateProvider: DateProvider
) {
    /**
     * PUBLICATION may run the factory more than once under contention, keeping the first stored
     * result.
     */
    val putKeyEndpoint: PutKeyEndpoint by lazy(PUBLICATION) {
        networkDelegate.getAuthService(PutKeyEndpoint::class.java)
    }
}
