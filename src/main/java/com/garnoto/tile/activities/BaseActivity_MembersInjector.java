/*
 * Sets thirteen dependency fields on a BaseActivity from providers held since construction. The
 * constructor and create only record the providers, and injectMembers later pulls one value from
 * each and passes it to the matching static setter. Twelve fields receive the provider's value at
 * injection time. The LogoutManager field instead receives a dagger Lazy wrapper, so that object
 * is only requested when the activity first asks for it. Each static setter writes one field and
 * can be used alone.
 */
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
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    /**
     * Each field keeps a provider, not a value, so constructing the injector creates nothing.
     * Objects are obtained only when injectMembers runs.
     */
    private final Provider<TileToastDelegate> tileToastDelegateProvider;
    private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
    private final Provider<AndroidUtils> androidUtilsProvider;
    /**
     * Unlike the other providers, this one is not called during injection. injectMembers wraps it
     * in a Lazy, so get() is deferred to the activity's first use.
     */
    private final Provider<LogoutManager> logoutManagerProvider;
    private final Provider<BranchManager> branchManagerProvider;
    private final Provider<NotificationsDelegate> notificationsDelegateProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<LoggingManager> loggingManagerProvider;
    private final Provider<BleLoggingManager> bleLoggingManagerProvider;
    private final Provider<TestLoggingManager> testLoggingManagerProvider;
    private final Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider;
    private final Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider;
    private final Provider<AndroidSystemPermissionHelper> androidSystemPermissionHelperProvider;

    /**
     * Stores the providers in parameter order without checks. Every parameter type differs, so
     * passing two in the wrong order fails to compile rather than mixing up fields.
     */
    public BaseActivity_MembersInjector(Provider<TileToastDelegate> tileToastDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<AndroidUtils> androidUtilsProvider, Provider<LogoutManager> logoutManagerProvider, Provider<BranchManager> branchManagerProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<LoggingManager> loggingManagerProvider, Provider<BleLoggingManager> bleLoggingManagerProvider, Provider<TestLoggingManager> testLoggingManagerProvider, Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<AndroidSystemPermissionHelper> androidSystemPermissionHelperProvider) {
        this.tileToastDelegateProvider = tileToastDelegateProvider;
        this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
        this.androidUtilsProvider = androidUtilsProvider;
        this.logoutManagerProvider = logoutManagerProvider;
        this.branchManagerProvider = branchManagerProvider;
        this.notificationsDelegateProvider = notificationsDelegateProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.loggingManagerProvider = loggingManagerProvider;
        this.bleLoggingManagerProvider = bleLoggingManagerProvider;
        this.testLoggingManagerProvider = testLoggingManagerProvider;
        this.locationPermissionsRequestDelegateProvider = locationPermissionsRequestDelegateProvider;
        this.locationSystemPermissionHelperProvider = locationSystemPermissionHelperProvider;
        this.androidSystemPermissionHelperProvider = androidSystemPermissionHelperProvider;
    }

    /**
     * Static factory that exposes only the MembersInjector interface. It takes the same thirteen
     * providers in the same order as the constructor.
     */
    public static MembersInjector<BaseActivity> create(Provider<TileToastDelegate> tileToastDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<AndroidUtils> androidUtilsProvider, Provider<LogoutManager> logoutManagerProvider, Provider<BranchManager> branchManagerProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<LoggingManager> loggingManagerProvider, Provider<BleLoggingManager> bleLoggingManagerProvider, Provider<TestLoggingManager> testLoggingManagerProvider, Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<AndroidSystemPermissionHelper> androidSystemPermissionHelperProvider) {
        return new BaseActivity_MembersInjector(tileToastDelegateProvider, appStateTrackerDelegateProvider, androidUtilsProvider, logoutManagerProvider, branchManagerProvider, notificationsDelegateProvider, authenticationDelegateProvider, loggingManagerProvider, bleLoggingManagerProvider, testLoggingManagerProvider, locationPermissionsRequestDelegateProvider, locationSystemPermissionHelperProvider, androidSystemPermissionHelperProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Each line fetches a value and assigns it immediately, so an exception from one provider
        // leaves earlier fields set and later fields untouched. Calling injectMembers again calls
        // every provider again and overwrites all thirteen fields.
        injectTileToastDelegate(instance, tileToastDelegateProvider.get());
        injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider.get());
        injectAndroidUtils(instance, androidUtilsProvider.get());
        // DoubleCheck.lazy returns a Lazy that calls the provider's get() at most once, on its own
        // first get(), and returns the cached result after that. A new Lazy is made on every
        // injectMembers call, so the cache belongs to this activity instance. Any failure building
        // the LogoutManager therefore surfaces at first use, not here.
        injectLogoutManager(instance, DoubleCheck.lazy(logoutManagerProvider));
        // Fetched right after the Lazy is created, so the LogoutManager provider still has not
        // been called at this point.
        injectBranchManager(instance, branchManagerProvider.get());
        injectNotificationsDelegate(instance, notificationsDelegateProvider.get());
        injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
        injectLoggingManager(instance, loggingManagerProvider.get());
        injectBleLoggingManager(instance, bleLoggingManagerProvider.get());
        injectTestLoggingManager(instance, testLoggingManagerProvider.get());
        injectLocationPermissionsRequestDelegate(instance, locationPermissionsRequestDelegateProvider.get());
        injectLocationSystemPermissionHelper(instance, locationSystemPermissionHelperProvider.get());
        injectAndroidSystemPermissionHelper(instance, androidSystemPermissionHelperProvider.get());
    }

    /**
     * Writes directly to the field, so BaseActivity must keep it at least package-visible. No null
     * check is made.
     */
    public static void injectTileToastDelegate(BaseActivity instance, TileToastDelegate tileToastDelegate) {
        instance.tileToastDelegate = tileToastDelegate;
    }
    /**
     * Like the other setters, this overwrites any earlier value. It can set a single field in
     * isolation, for example with a fake instance, without building the other twelve dependencies.
     */
    public static void injectAppStateTrackerDelegate(BaseActivity instance, AppStateTrackerDelegate appStateTrackerDelegate) {
        instance.appStateTrackerDelegate = appStateTrackerDelegate;
    }
    public static void injectAndroidUtils(BaseActivity instance, AndroidUtils androidUtils) {
        instance.androidUtils = androidUtils;
    }
    /**
     * Takes the Lazy wrapper rather than a LogoutManager, so the field holds Lazy<LogoutManager>
     * and callers must call get() on it to reach the manager.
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
    /**
     * This is the last field in the injection order, so injectMembers sets it only if every
     * earlier step returned normally.
     */
    public static void injectAndroidSystemPermissionHelper(BaseActivity instance, AndroidSystemPermissionHelper androidSystemPermissionHelper) {
        instance.androidSystemPermissionHelper = androidSystemPermissionHelper;
    }
}
