/*
 * Throttles the location-off prompt. requestLocationPermissions stores the current time through
 * the persistence delegate, and hasLocationPermissions is true only when more than a day has
 * passed since that time and the user is logged in. When that holds, onPermissionsDenied shows the
 * location-off notification and stamps the time, so the prompt appears at most once in any day.
 */
package com.garnoto.tile.managers;

import android.text.format.DateUtils;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

public class LocationPermissionsRequestManager implements LocationPermissionsRequestDelegate {

    private static final String TAG = LocationPermissionsRequestManager.class.getName();

    private DateProvider dateProvider;
    private AuthenticationDelegate authenticationDelegate;
    private NotificationsDelegate notificationsDelegate;
    private final PersistenceDelegate persistenceDelegate;

    public LocationPermissionsRequestManager(DateProvider dateProvider,
                                             AuthenticationDelegate authenticationDelegate,
                                             NotificationsDelegate notificationsDelegate,
                                             PersistenceDelegate persistenceDelegate) {
        this.dateProvider = dateProvider;
        this.authenticationDelegate = authenticationDelegate;
        this.notificationsDelegate = notificationsDelegate;
        this.persistenceDelegate = persistenceDelegate;
    }

    public long getLastRequestTime() {
        return persistenceDelegate.getLastPermissionRequestTime();
    }


    @Override
    public void requestLocationPermissions() {
        persistenceDelegate.setLastPermissionRequestTime(dateProvider.getCurrentTimeMillis());
    }

    @Override
    public boolean hasLocationPermissions() {
        // DAY_IN_MILLIS is 86,400,000 ms and the comparison is strict: a request stamped at 0
        // allows another at 86,400,001 but not at exactly 86,400,000.
        boolean hasDayElapsed = (dateProvider.getCurrentTimeMillis() - getLastRequestTime()) > DateUtils.DAY_IN_MILLIS;
        return hasDayElapsed && authenticationDelegate.isLoggedIn();
    }

    @Override
    public void onPermissionsDenied() {
        if(hasLocationPermissions()) {
            MasterLog.log(TAG, "Showing Notification...");
            notificationsDelegate.showLocationOffNotification();
            // Stamping after showing starts a new one-day wait.
            requestLocationPermissions();
        }
    }

}
