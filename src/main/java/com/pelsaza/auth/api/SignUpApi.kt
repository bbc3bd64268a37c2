package com.pelsaza.auth.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.time.TileClock

internal class SignUpApi(private val networkDelegate: NetworkDelegate, private val tileClock: TileClock) {

    /**
     * Resolved lazily; with PUBLICATION only the first stored instance is kept.
     */
    private val postUsersEndpoint by lazy(LazyThreadSafetyMode.PUBLICATION) { networkDelegate.getS3Service(PostUsersEndpoint::class.java) }

}
