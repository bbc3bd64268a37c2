/*
 * Holds what is needed to call the coverage eligibility endpoint: a Retrofit service built on the
 * first endpoint.value read and the TileSchedulers instance, beside the delegates kept by ApiBase.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers
import javax.inject.Inject

class LirCoverageEligibilityApi @Inject constructor(authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate, tileClock: TileClock, val schedulers: TileSchedulers) :
    ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    val endpoint = lazy { networkDelegate.getS3Service(LirCoverageEligibilityEndpoint::class.java) }
}
