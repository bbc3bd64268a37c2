/*
 * Implements the notification network calls by pairing each Retrofit endpoint interface with a
 * header pattern. Each method gets an endpoint object and a RequiredHeaderFields built by
 * ApiBase.getHeaderFields from a path pattern and the ids in that path, then calls the endpoint
 * with, usually, the user uuid from the authentication delegate, the three header fields and the
 * method's own arguments. One postTemplatedNotification overload returns the Call without running
 * it; every other method returns void and passes the caller's TileCallback on through
 * TileCallbackKt, so results reach the caller only through that callback.
 */
package com.garnoto.tile.notificationcenter.api;

import com.garnoto.tile.endpoints.PutThankYouEndpoint;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.network.TileCallbackKt;
import com.garnoto.tile.network.TileResponse;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.network.api.ApiBase;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import retrofit2.Call;

public class NotificationsApiImpl extends ApiBase implements NotificationsApi {

    /**
     * Dependencies go straight to ApiBase, which exposes them back through
     * getAuthenticationDelegate and getNetworkDelegate used below.
     */
    public NotificationsApiImpl(AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate, DateProvider dateProvider) {
        super(authenticationDelegate, networkDelegate, dateProvider);
    }

    @Override
    public Call<PostClientTemplatedNotificationEndpoint.TemplateNotificationResponse> postTemplatedNotification(String notificationUuid, String requestBody) {
        PostClientTemplatedNotificationEndpoint endpoint = getNetworkDelegate().g(PostClientTemplatedNotificationEndpoint.class);
        NetworkDelegate.RequiredHeaderFields rhf = getHeaderFields("%s/users/%s/templated_notifications/", getAuthenticationDelegate().getUserUuid());
        // A null notificationUuid picks the endpoint variant without a uuid; either way the header
        // fields come from the same pattern and user uuid.
        if (notificationUuid != null) {
            return endpoint.postTemplatedNotificationWithUuid(getAuthenticationDelegate().getUserUuid(), rhf.a, rhf.b, rhf.c, notificationUuid, requestBody);
        } else {
            return endpoint.postTemplatedNotification(getAuthenticationDelegate().getUserUuid(), rhf.a, rhf.b, rhf.c, requestBody);
        }
    }

    /**
     * Same request as the null-uuid branch above, but instead of returning the Call it hands
     * callback on, so the outcome reaches the caller only there.
     */
    @Override
    public void postTemplatedNotification(String requestBody, TileCallback<PostClientTemplatedNotificationEndpoint.TemplateNotificationResponse> callback) {
        PostClientTemplatedNotificationEndpoint endpoint = getNetworkDelegate().g(PostClientTemplatedNotificationEndpoint.class);
        NetworkDelegate.RequiredHeaderFields rhf = getHeaderFields("%s/users/%s/templated_notifications/", getAuthenticationDelegate().getUserUuid());
        endpoint.postTemplatedNotification(getAuthenticationDelegate().getUserUuid(), rhf.a, rhf.b, rhf.c, requestBody).p(TileCallbackKt.c(callback));
    }

    @Override
    public void putNotificationState(String notificationUuid, String stateUuid, TileCallback<TileResponse> callback) {
        PutNotificationStateEndpoint endpoint = getNetworkDelegate().g(PutNotificationStateEndpoint.class);
        // The pattern takes two ids, user then notification, in the order their slots appear in
        // the pattern.
        NetworkDelegate.RequiredHeaderFields rhf = getHeaderFields("%s/users/%s/templated_notifications/%s/state", getAuthenticationDelegate().getUserUuid(), notificationUuid);
        endpoint.putNotificationState(getAuthenticationDelegate().getUserUuid(), notificationUuid, rhf.a, rhf.b, rhf.c, stateUuid).p(TileCallbackKt.c(callback));
    }

    @Override
    public void postNotificationRead(String notificationUuid, TileCallback<TileResponse> callback) {
        PostNotificationReadEndpoint endpoint = getNetworkDelegate().g(PostNotificationReadEndpoint.class);
        // This path uses notifications rather than templated_notifications, so the header fields
        // are built from a different pattern than its neighbours.
        NetworkDelegate.RequiredHeaderFields rhf = getHeaderFields("%s/users/%s/notifications/%s/read", getAuthenticationDelegate().getUserUuid(), notificationUuid);
        endpoint.postNotificationRead(getAuthenticationDelegate().getUserUuid(), notificationUuid, rhf.a, rhf.b, rhf.c).p(TileCallbackKt.c(callback));
    }

    @Override
    public void postNotificationsSeen(TileCallback<TileResponse> callback) {
        PostNotificationsSeenEndpoint endpoint = getNetworkDelegate().g(PostNotificationsSeenEndpoint.class);
        NetworkDelegate.RequiredHeaderFields rhf = getHeaderFields("%s/users/%s/templated_notifications/seen", getAuthenticationDelegate().getUserUuid());
        endpoint.postNotificationSeen(getAuthenticationDelegate().getUserUuid(), rhf.a, rhf.b, rhf.c).p(TileCallbackKt.c(callback));
    }

    @Override
    public void getNotifications(String density, Long timestamp, TileCallback<GetNotificationsEndpoint.GetNotificationResourceResponse> callback) {
        GetNotificationsEndpoint endpoint = getNetworkDelegate().g(GetNotificationsEndpoint.class);
        // Shares ENDPOINT_PATTERN with the endpoint interface so the pattern lives in one place;
        // density and timestamp travel as query values, not in the pattern.
        NetworkDelegate.RequiredHeaderFields rhf = getHeaderFields(GetNotificationsEndpoint.ENDPOINT_PATTERN, getAuthenticationDelegate().getUserUuid());
        endpoint.getNotifications(getAuthenticationDelegate().getUserUuid(), rhf.a, rhf.b, rhf.c, density, timestamp).p(TileCallbackKt.c(callback));
    }

    @Override
    public void getBadgeNumber(TileCallback<GetBadgeNumberEndpoint.GetBadgeNumberResourceResponse> callback) {
        GetBadgeNumberEndpoint endpoint = getNetworkDelegate().g(GetBadgeNumberEndpoint.class);
        NetworkDelegate.RequiredHeaderFields rhf = getHeaderFields("%s/users/%s/templated_notifications", getAuthenticationDelegate().getUserUuid());
        endpoint.getBadgeNumber(getAuthenticationDelegate().getUserUuid(), rhf.a, rhf.b, rhf.c).p(TileCallbackKt.c(callback));
    }

    @Override
    public void sayThanksV2(String notificationUuid, String dispatchId, TileCallback<TileResponse> callback) {
        PutThankYouEndpoint endpoint = getNetworkDelegate().g(PutThankYouEndpoint.class);
        // No user uuid is involved here: notificationUuid alone fills the pattern and is the first
        // thankYou argument, with dispatchId after the header fields and null as the last
        // argument.
        NetworkDelegate.RequiredHeaderFields rhf = getHeaderFields("%s/tiles/%s/thankyou", notificationUuid);
        endpoint.thankYou(notificationUuid, rhf.a, rhf.b, rhf.c, dispatchId, null).p(TileCallbackKt.c(callback));
    }
}
