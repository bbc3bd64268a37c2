/*
 * Wraps the trusted-place REST calls in Rx types so that each request waits for canPerformApiCall
 * to complete first. Each method builds signed header fields from a path template. The template is
 * filled with the user uuid, plus the place id for put and delete. The method then passes the
 * client uuid, timestamp and signature to the matching TrustedPlaceApiService method. The user
 * uuid is read with !!, so every call throws a NullPointerException at once if userUuid is null.
 */
package com.garnoto.tile.trustedplace

import com.garnoto.tile.trustedplace.endpoints.GetTrustedPlaceResourceResponse
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.trustedplace.endpoints.UpdateTrustedPlaceResourceResponse2
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import io.reactivex.Completable
import io.reactivex.Single

class TrustedPlaceApi(
    private val apiService: TrustedPlaceApiService,
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock
) : ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    fun getTrustedPlaces(): Single<GetTrustedPlaceResourceResponse> {
        // The header fields are computed as soon as this method runs, not when the Single is
        // subscribed, so a long delay before subscribing leaves an older timestamp in the
        // signature.
        val headerFields = getHeaderFields("%s/places/trusted/%s", authenticationDelegate.userUuid!!)
        // andThen subscribes to the service's Single only after canPerformApiCall completes, and
        // an error from canPerformApiCall ends the chain before any request is made.
        return canPerformApiCall()
            .andThen(
                apiService.getTrustedPlaces(
                    headerFields.clientUuid,
                    headerFields.timestamp,
                    headerFields.signature,
                    authenticationDelegate.userUuid!!
                )
            )
    }

    fun postTrustedPlaces(
        type: String,
        address: String,
        label: String?,
        latitude: Double,
        longitude: Double,
        radius: Float
    ): Single<UpdateTrustedPlaceResourceResponse2> {

        // POST signs the same collection path as GET because the new place has no id yet.
        val headerFields = getHeaderFields("%s/places/trusted/%s", authenticationDelegate.userUuid!!)

        // A null label is sent as an empty string, so the service never receives null for it.
        return canPerformApiCall()
            .andThen(
                apiService.postTrustedPlace(
                    headerFields.clientUuid,
                    headerFields.timestamp,
                    headerFields.signature,
                    authenticationDelegate.userUuid!!,
                    latitude,
                    longitude,
                    radius,
                    type,
                    address,
                    label.orEmpty()
                )
            )
    }

    fun putTrustedPlaces(
        id: String,
        type: String,
        address: String,
        label: String?,
        latitude: Double,
        longitude: Double,
        radius: Float
    ): Single<UpdateTrustedPlaceResourceResponse2> {

        // The place id is part of the signed path here, so the signature covers the specific place
        // being replaced.
        val headerFields = getHeaderFields(
            "%s/places/trusted/%s/%s",
            authenticationDelegate.userUuid!!,
            id
        )

        return canPerformApiCall()
            .andThen(
                apiService.putTrustedPlace(
                    headerFields.clientUuid,
                    headerFields.timestamp,
                    headerFields.signature,
                    authenticationDelegate.userUuid!!,
                    id,
                    latitude,
                    longitude,
                    radius,
                    type,
                    address,
                    label.orEmpty()
                )
            )
    }

    /**
     * This returns a Completable, so callers learn only whether the delete succeeded, not any
     * response body.
     */
    fun deleteTrustedPlaces(id: String): Completable {
        val headerFields = getHeaderFields(
            "%s/places/trusted/%s/%s",
            authenticationDelegate.userUuid!!,
            id
        )

        return canPerformApiCall()
            .andThen(
                apiService.deleteTrustedPlace(
                    headerFields.clientUuid,
                    headerFields.timestamp,
                    headerFields.signature,
                    authenticationDelegate.userUuid!!,
                    id
                )
            )
    }
}
