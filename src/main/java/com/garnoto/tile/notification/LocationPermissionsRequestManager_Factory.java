/*
 * Static factory that constructs a LocationPermissionsRequestManager from a clock, the
 * authentication and notification delegates, persisted preferences, the location connection change
 * manager, the permission helper and the tag manager. It hands them to the constructor in that
 * order, without checks or caching.
 */
package com.garnoto.tile.notification;

import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.tag.TagManagerImpl;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.common.LocationPermissionHelperImpl;

public final class LocationPermissionsRequestManager_Factory {
  public static LocationPermissionsRequestManager newInstance(TileClock tileClock,
      AuthenticationDelegate authenticationDelegate, NotificationsDelegate notificationsDelegate,
      PersistenceManager persistenceManager,
      LocationConnectionChangedManager locationConnectionChangedManager,
      LocationPermissionHelperImpl locationPermissionHelper, TagManagerImpl tagManager) {
    // The arguments pass through unchanged, so a null one reaches the constructor as it is.
    return new LocationPermissionsRequestManager(tileClock, authenticationDelegate, notificationsDelegate, persistenceManager, locationConnectionChangedManager, locationPermissionHelper, tagManager);
  }
}
