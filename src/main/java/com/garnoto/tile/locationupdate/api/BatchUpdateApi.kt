/*
 * Holds the authentication, network and clock delegates as public properties, with no behavior of
 * its own.
 */
package com.garnoto.tile.locationupdate.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

class BatchUpdateApi(
    val authenticationDelegate: AuthenticationDelegate,
    val networkDelegate: NetworkDelegate,
    val tileClock: TileClock
)
