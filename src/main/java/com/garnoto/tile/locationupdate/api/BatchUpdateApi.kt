package com.garnoto.tile.locationupdate.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

/**
 * Holds the authentication, network and clock collaborators for batch update calls.
 */
class BatchUpdateApi(
    private val authenticationDelegate: AuthenticationDelegate,
    private val networkDelegate: NetworkDelegate,
    private val tileClock: TileClock
)
