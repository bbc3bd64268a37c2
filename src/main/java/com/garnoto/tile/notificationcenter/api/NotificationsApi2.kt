/*
 * Fetches templated notifications for the signed-in user since a given timestamp. The request is
 * signed with header fields built from the endpoint path and the user UUID, and it also carries
 * the screen density. The returned Single runs the service call only after canPerformApiCall
 * completes.
 */
package com.garnoto.tile.notificationcenter.api

import com.garnoto.tile.utils.DisplayUtils
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.time.DateProvider

import io.reactivex.Single

class NotificationsApi2(
    private val apiService: NotificationsApiService,
    private val displayUtils: DisplayUtils,
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    dateProvider: DateProvider
) : ApiBase(authenticationDelegate, networkDelegate, dateProvider) {

    fun syncNotifications(sinceTimestamp: Long): Single<GetNotificationsResourceResponse> {
        val userUuid = authenticationDelegate.getUserUuid()
        // The !! throws NullPointerException when no user UUID is available, so no request is
        // built in that case.
        val headers = getHeaderFields("%s/users/%s/templated_notifications", userUuid!!)
        // andThen subscribes to the service Single only after the Completable check completes; if
        // the check errors, the returned Single emits that error instead.
        return canPerformApiCall().andThen(
            apiService.syncNotifications(
                userUuid,
                headers.clientUuid,
                headers.timestamp,
                headers.signature,
                displayUtils.density,
                sinceTimestamp
            )
        )
    }
}
