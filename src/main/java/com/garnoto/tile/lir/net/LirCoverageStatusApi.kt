/*
 * Fetches the user's coverage status with one signed GET, but only when the session is valid.
 * Otherwise it returns an IllegalStateException error stream without building headers or touching
 * the network. The Retrofit service is created on first use, and the call is subscribed on
 * schedulers.io2().
 */
package com.garnoto.tile.lir.net

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithCoverageStatusDTO
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import javax.inject.Inject
import retrofit2.Response

class LirCoverageStatusApi @Inject constructor(authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate, tileClock: TileClock, val schedulers: TileSchedulers) :
    ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    val endpoint = lazy { networkDelegate.getS3Service(LirCoverageStatusEndpoint::class.java) }

    fun getCoverageStatus(): Observable<Response<ApiCallResponseWithCoverageStatusDTO>> {
        // Returning here also keeps an invalid session from reaching clientUuid!! below.
        if (!authenticationDelegate.isSessionValid) return Observable.error<Response<ApiCallResponseWithCoverageStatusDTO>>(
            IllegalStateException("Unconfirmed user not allowed"))

        val url = String.format("%s/insurance/coverage/status", networkDelegate.getAppVersion())
        val fields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), url, authenticationDelegate.clientUuid!!)
        return endpoint.value.getLirCoverageStatus(fields.clientUuid, fields.timestamp, fields.signature)
            .subscribeOn(schedulers.io2())
    }
}
