/*
 * Wraps the notification endpoints of NotificationsApiService in signed requests. Each method
 * reads the signed-in user's uuid and asks getHeaderFields for a client uuid, timestamp and
 * signature. It passes these with its own arguments to the service. All methods except
 * postTemplateNotification return a Single that runs the request only after canPerformApiCall()
 * succeeds.
 */
package com.garnoto.tile.notificationcenter.api

import com.garnoto.tile.network.TileResponse
import com.garnoto.tile.utils.DisplayUtils
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import io.reactivex.Single
import retrofit2.Call

class NotificationsApi(
    private val apiService: NotificationsApiService,
    private val displayUtils: DisplayUtils,
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock
) : ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    fun postNotificationsSeen(): Single<TileResponse> {
        // The !! throws NullPointerException when no user uuid is set, before any request is
        // built.
        val userUuid = authenticationDelegate.userUuid!!
        // The headers, including the timestamp, are made when this method is called, not when the
        // returned Single is subscribed.
        val headerFields = getHeaderFields(NotificationsApiService.GET_ENDPOINT_PATTERN, userUuid)
        return canPerformApiCall()
            .andThen(apiService.postNotificationsSeen(
                userUuid,
                headerFields.clientUuid,
                headerFields.timestamp,
                headerFields.signature
            ))
    }

    fun postNotificationRead(notificationUuid: String): Single<TileResponse> {
        val userUuid = authenticationDelegate.userUuid!!
        val headerFields = getHeaderFields(NotificationsApiService.GET_ENDPOINT_PATTERN, userUuid)
        return canPerformApiCall()
                .andThen(apiService.postNotificationRead(
                    userUuid,
                    notificationUuid,
                    headerFields.clientUuid,
                    headerFields.timestamp,
                    headerFields.signature
                ))
    }

    /**
     * clientUuid goes into the request body, while the tile_client_uuid header comes from
     * headerFields, so the two values may differ.
     */
    fun putThankYou(tileUuid: String, clientUuid: String): Single<TileResponse> {
        val headerFields = getHeaderFields(NotificationsApiService.GET_ENDPOINT_PATTERN, authenticationDelegate.userUuid!!)
        return canPerformApiCall()
                .andThen(apiService.putThankYou(
                        tileUuid,
                        clientUuid,
                        headerFields.clientUuid,
                        headerFields.timestamp,
                        headerFields.signature
                ))
    }

    /**
     * timestamp is sent as the timestamp query value, which the service treats as the most recent
     * notification timestamp; the screen density name goes in image_density.
     */
    fun syncNotifications(timestamp: Long): Single<GetNotificationsResourceResponse> {
        val userId = authenticationDelegate.userUuid!!
        val headerFields = getHeaderFields(NotificationsApiService.GET_ENDPOINT_PATTERN, userId)
        return canPerformApiCall()
                .andThen(apiService.syncNotifications(
                        userId,
                        headerFields.clientUuid,
                        headerFields.timestamp,
                        headerFields.signature,
                        displayUtils.getDisplayDensityName(),
                        timestamp
                ))
    }

    /**
     * state is sent as its decimal string in the state form field; for example, 2 becomes "2".
     */
    fun putNotificationState(notificationUuid: String, state: Int): Single<TileResponse> {
        val userUuid = authenticationDelegate.userUuid!!
        val headerFields = getHeaderFields(NotificationsApiService.GET_ENDPOINT_PATTERN, userUuid)
        return canPerformApiCall()
                .andThen(apiService.putNotificationState(
                        userUuid,
                        notificationUuid,
                        state.toString(),
                        headerFields.clientUuid,
                        headerFields.timestamp,
                        headerFields.signature
                ))
    }

    fun postTemplateNotification(
        data: String,
        notificationUuid: String? = null
    ): Call<TemplateNotificationResult> {
        val userUuid = authenticationDelegate.userUuid!!
        val headerFields = getHeaderFields(NotificationsApiService.GET_ENDPOINT_PATTERN, userUuid)
        return apiService.postTemplateNotification(
            userUuid,
            notificationUuid,
            headerFields.clientUuid,
            headerFields.timestamp,
            headerFields.signature,
            data
        )
    }
}
