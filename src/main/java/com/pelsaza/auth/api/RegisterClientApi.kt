package com.pelsaza.auth.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.time.TileClock

internal class RegisterClientApi(
    private val networkDelegate: NetworkDelegate,
    private val tileClock: TileClock
) {

    /**
     * Endpoint created on first access; concurrent first calls may each build one, first stored
     * kept.
     */
    private val putClientResourceEndpoint by lazy(LazyThreadSafetyMode.PUBLICATION) { networkDelegate.getS3Service(PutClientResourceEndpoint::class.java) }

}
