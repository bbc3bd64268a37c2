/*
 * Wraps the API base class, handing it authentication, network and clock delegates, and exposes
 * the service that report generation calls for its signed request.
 */
package com.pelsaza.brinotia.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

class BrinoTiaApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
    val brinoTiaApiService: BrinoTiaApiService
) : ApiBase(authenticationDelegate, networkDelegate, tileClock)
