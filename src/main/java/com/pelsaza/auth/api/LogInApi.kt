package com.pelsaza.auth.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.time.TileClock

internal class LogInApi(private val networkDelegate: NetworkDelegate, private val tileClock: TileClock) {

    /**
     * Created on first use; concurrent first calls may each build one, first stored wins.
     */
    private val postSessionsEndpoint by lazy(LazyThreadSafetyMode.PUBLICATION) { networkDelegate.getS3Service(PostSessionsEndpoint::class.java) }

}
