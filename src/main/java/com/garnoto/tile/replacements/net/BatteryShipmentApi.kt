/*
 * Fetches the banner eligibility for the current client through a Retrofit endpoint that the
 * network delegate supplies. The method builds a URL string and has the delegate sign it, with the
 * current time and the client UUID, into header fields. It then passes those fields to the
 * endpoint and returns the single reply as an Observable.
 */
package com.garnoto.tile.replacements.net

import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable

class BatteryShipmentApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
    val schedulers: TileSchedulers,
    val replacementsFeatureManager: ReplacementsFeatureManager,
) : ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    /**
     * The user's battery shipment banner eligibility. The headers are signed from the current
     * time, the full URL and the client UUID.
     */
    fun getEligibilityBanner(): Observable<EligibilityBannerResponse> {
        val endpoint = networkDelegate.getService(EligibilityBannerEndpoint::class.java)
        val url = String.format("%s/users/battery_shipment/eligibility/banner", networkDelegate.getAppVersion())
        // The !! throws NullPointerException when no client UUID is set, so no request is sent in
        // that case.
        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), url, authenticationDelegate.clientUuid!!)
        // The header values go in the same order as the endpoint's parameters, and the Single
        // becomes an Observable that emits one response or an error.
        return endpoint.getEligibilityBanner(headers.clientUuid, headers.timestamp, headers.signature).toObservable()
    }
}

/**
 * Shared top-level instance of the request body that PutBatteryReplacedAtEndpoint accepts.
 */
val defaultReplaceAtData = PutBatteryReplaceAtData("-1")
