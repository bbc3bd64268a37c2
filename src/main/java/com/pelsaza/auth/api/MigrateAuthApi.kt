/*
 * Lazily builds the hash endpoint from its network delegate and exposes it with a date provider,
 * like the other API holders here.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.core.time.DateProvider

import kotlin.LazyThreadSafetyMode.PUBLICATION

/**
 * API for `users/v2/{userId}/hash`
 */
class MigrateAuthApi(
    val networkDelegate: NetworkDelegate,
    val dateProvider: DateProvider,
) {
    /**
     * With PUBLICATION, the first stored endpoint wins if several threads initialize it at once.
     */
    val getHashResourceEndpoint: GetHashEndpoint by lazy(PUBLICATION) {
        networkDelegate.getAuthService(GetHashEndpoint::class.java)
    }
}
