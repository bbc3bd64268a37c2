/*
 * Builds a PushNotificationManager from a Handler, the notification center and notifications
 * delegates, the authentication, lost-tile and remote control delegates, and a
 * FetchEndpointHelper. FetchEndpointHelper is built by its own factory in this package from
 * policy, work and catalog managers. When that factory backs the provider, those managers are
 * pulled in as well. All seven providers are held unresolved until get() runs.
 */
package com.garnoto.tile.pushnotification;

import android.os.Handler;

import com.garnoto.tile.markaslost.LostTileDelegate;
import com.garnoto.tile.remotering.RemoteControlDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class PushNotificationManager_Factory implements Provider {
    /**
     * Supplies the Handler passed first to the manager. Which thread it posts to is fixed by
     * whatever binds this provider.
     */
    public final Provider<Handler> handler;
    public final Provider<NotificationCenterDelegate> notificationCenterDelegate;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<LostTileDelegate> lostTileDelegate;
    public final Provider<NotificationsDelegate> notificationsDelegate;
    public final Provider<RemoteControlDelegate> remoteControlDelegate;
    public final Provider<FetchEndpointHelper> fetchEndpointHelper;

    public PushNotificationManager_Factory(Provider<Handler> handler, Provider<NotificationCenterDelegate> notificationCenterDelegate, Provider<AuthenticationDelegate> authenticationDelegate, Provider<LostTileDelegate> lostTileDelegate, Provider<NotificationsDelegate> notificationsDelegate, Provider<RemoteControlDelegate> remoteControlDelegate, Provider<FetchEndpointHelper> fetchEndpointHelper) {
        this.handler = handler;
        this.notificationCenterDelegate = notificationCenterDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.lostTileDelegate = lostTileDelegate;
        this.notificationsDelegate = notificationsDelegate;
        this.remoteControlDelegate = remoteControlDelegate;
        this.fetchEndpointHelper = fetchEndpointHelper;
    }

    @Override
    public Object get() {
        // A new manager is returned on every call.
        return new PushNotificationManager(this.handler.get(), this.notificationCenterDelegate.get(), this.authenticationDelegate.get(), this.lostTileDelegate.get(), this.notificationsDelegate.get(), this.remoteControlDelegate.get(), this.fetchEndpointHelper.get());
    }
}
