/*
 * Implements the insurance terms calls. Both calls sign the same "/insurance/tos" url, prefixed by
 * the app version, through NetworkDelegate. They then call the lazily created
 * LirInsuranceTosEndpoint and subscribe on schedulers.io2(). Headers, including the timestamp, are
 * fixed when the method runs, and a missing client uuid throws there instead of erroring the
 * Single.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Single
import retrofit2.Response
import javax.inject.Inject

class LirInsuranceTosApiImpl @Inject constructor(authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate, tileClock: TileClock, val schedulers: TileSchedulers) :
    ApiBase(authenticationDelegate, networkDelegate, tileClock), LirInsuranceTosApi {

    val endpoint = lazy { networkDelegate.getS3Service(LirInsuranceTosEndpoint::class.java) }

    /**
     * Records whether the terms of the given type were accepted for the coverage level; all three
     * values travel only in the request body.
     */
    override fun putInsuranceTos2(coverageLevel: String, tosType: String, isAccepted: Boolean)
            : Single<Response<ApiCallResponseWithGetInsuranceTosDTO>> {
        val url = String.format("%s/insurance/tos", networkDelegate.getAppVersion())
        val fields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), url, authenticationDelegate.clientUuid!!)
        // Arguments are positional: coverageLevel, tosType, isAccepted.
        val dto = InsuranceTosRequestDTO(coverageLevel, tosType, isAccepted)
        return endpoint.value.putInsuranceTos(fields.clientUuid, fields.timestamp, fields.signature, dto)
            .subscribeOn(schedulers.io2())
    }

    override fun getInsuranceTos2(): Single<Response<ApiCallResponseWithGetInsuranceTosDTO>> {
        // Signs the same url as putInsuranceTos2.
        val url = String.format("%s/insurance/tos", networkDelegate.getAppVersion())
        val fields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), url, authenticationDelegate.clientUuid!!)
        return endpoint.value.getInsuranceTos(fields.clientUuid, fields.timestamp, fields.signature)
            .subscribeOn(schedulers.io2())
    }
}
