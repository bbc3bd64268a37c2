/*
 * Wires an authentication delegate, network delegate and clock into ApiBase, and keeps a scheduler
 * set alongside.
 */
package com.garnoto.tile.replacements.net

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers

/**
 * Only schedulers stays a public property; the other three arguments go straight to ApiBase.
 */
class SeamlessLoginApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
    val schedulers: TileSchedulers
) : ApiBase(
    authenticationDelegate,
    networkDelegate,
    tileClock
)
