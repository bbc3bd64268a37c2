package com.garnoto.tile.activities;

import com.garnoto.tile.helpers.AndroidSystemPermissionHelper;
import com.garnoto.tile.location.LocationSystemPermissionHelper;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.LogoutManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.notification.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.utils.AndroidUtils;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Each method writes exactly one field of an existing BaseActivity and does nothing else. The
 * fields must stay non-private for these assignments to compile. A null argument is stored as is,
 * and repeated calls simply overwrite. Injection happens after construction, so the fields are
 * null in constructors and field initializers.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    public static void injectTileToastDelegate(BaseActivity instance, TileToastDelegate tileToastDelegate) {
        instance.tileToastDelegate = tileToastDelegate;
    }
    public static void injectAppStateTrackerDelegate(BaseActivity instance, AppStateTrackerDelegate appStateTrackerDelegate) {
        instance.appStateTrackerDelegate = appStateTrackerDelegate;
    }
    public static void injectAndroidUtils(BaseActivity instance, AndroidUtils androidUtils) {
        instance.androidUtils = androidUtils;
    }
    /**
     * Lazy defers creating LogoutManager until get() is first called. Later get() calls on the
     * same Lazy return that same instance.
     */
    public static void injectLogoutManager(BaseActivity instance, Lazy<LogoutManager> logoutManager) {
        instance.logoutManager = logoutManager;
    }
    public static void injectBranchManager(BaseActivity instance, BranchManager branchManager) {
        instance.branchManager = branchManager;
    }
    public static void injectNotificationsDelegate(BaseActivity instance, NotificationsDelegate notificationsDelegate) {
        instance.notificationsDelegate = notificationsDelegate;
    }
    public static void injectAuthenticationDelegate(BaseActivity instance, AuthenticationDelegate authenticationDelegate) {
        instance.authenticationDelegate = authenticationDelegate;
    }
    /**
     * The three logging managers are separate fields and are injected independently; none is
     * derived from another.
     */
    public static void injectLoggingManager(BaseActivity instance, LoggingManager loggingManager) {
        instance.loggingManager = loggingManager;
    }
    public static void injectBleLoggingManager(BaseActivity instance, BleLoggingManager bleLoggingManager) {
        instance.bleLoggingManager = bleLoggingManager;
    }
    public static void injectTestLoggingManager(BaseActivity instance, TestLoggingManager testLoggingManager) {
        instance.testLoggingManager = testLoggingManager;
    }
    public static void injectLocationPermissionsRequestDelegate(BaseActivity instance, LocationPermissionsRequestDelegate locationPermissionsRequestDelegate) {
        instance.locationPermissionsRequestDelegate = locationPermissionsRequestDelegate;
    }
    public static void injectLocationSystemPermissionHelper(BaseActivity instance, LocationSystemPermissionHelper locationSystemPermissionHelper) {
        instance.locationSystemPermissionHelper = locationSystemPermissionHelper;
    }
    public static void injectAndroidSystemPermissionHelper(BaseActivity instance, AndroidSystemPermissionHelper androidSystemPermissionHelper) {
        instance.androidSystemPermissionHelper = androidSystemPermissionHelper;
    }
}
