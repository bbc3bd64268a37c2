/*
 * Builds PayloadManager instances for dependency injection from ten providers that cover battery,
 * app, app-state, authentication, persistence, notification, usage-stats, location-permission,
 * power and time sources. The constructor only stores the providers, so nothing is resolved until
 * get(). Each get() pulls one value from every provider and passes them to a new PayloadManager.
 */
package com.garnoto.tile.analytics;

import android.app.usage.UsageStatsManager;
import android.os.PowerManager;

import com.garnoto.tile.location.AnalyticsLocationPermissionHelper;
import com.garnoto.tile.managers.NotificationInfoManager;
import com.garnoto.tile.phonebattery.BatteryStatusDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class PayloadManager_Factory implements Provider {
    /**
     * The fields are declared alphabetically, while the constructor and get() use another order.
     * Only the order in get() matters, because those arguments are positional and must line up
     * with the PayloadManager constructor.
     */
    public final Provider<AnalyticsLocationPermissionHelper> analyticsLocationPermissionHelperProvider;
    public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<BatteryStatusDelegate> batteryStatusDelegateProvider;
    public final Provider<DateProvider> dateProviderProvider;
    public final Provider<NotificationInfoManager> notificationInfoManagerProvider;
    public final Provider<PersistenceDelegate> persistenceDelegateProvider;
    public final Provider<PowerManager> powerManagerProvider;
    public final Provider<TileAppDelegate> tileAppDelegateProvider;
    public final Provider<UsageStatsManager> usageStatsManagerProvider;

    /**
     * Parameters come in the same order that get() passes their values on, so whoever wires this
     * factory lists providers in PayloadManager's argument order.
     */
    public PayloadManager_Factory(Provider<BatteryStatusDelegate> batteryStatusDelegateProvider, Provider<TileAppDelegate> tileAppDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<NotificationInfoManager> notificationInfoManagerProvider, Provider<UsageStatsManager> usageStatsManagerProvider, Provider<AnalyticsLocationPermissionHelper> analyticsLocationPermissionHelperProvider, Provider<PowerManager> powerManagerProvider, Provider<DateProvider> dateProviderProvider) {
        this.batteryStatusDelegateProvider = batteryStatusDelegateProvider;
        this.tileAppDelegateProvider = tileAppDelegateProvider;
        this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.notificationInfoManagerProvider = notificationInfoManagerProvider;
        this.usageStatsManagerProvider = usageStatsManagerProvider;
        this.analyticsLocationPermissionHelperProvider = analyticsLocationPermissionHelperProvider;
        this.powerManagerProvider = powerManagerProvider;
        this.dateProviderProvider = dateProviderProvider;
    }

    @Override
    public Object get() {
        // Each provider is asked for a value once per call, so whether this PayloadManager shares
        // its collaborators with other objects depends on how those providers are scoped. The
        // casts only restate the providers' type arguments.
        return new PayloadManager((BatteryStatusDelegate) this.batteryStatusDelegateProvider.get(), (TileAppDelegate) this.tileAppDelegateProvider.get(), (AppStateTrackerDelegate) this.appStateTrackerDelegateProvider.get(), (AuthenticationDelegate) this.authenticationDelegateProvider.get(), (PersistenceDelegate) this.persistenceDelegateProvider.get(), (NotificationInfoManager) this.notificationInfoManagerProvider.get(), (UsageStatsManager) this.usageStatsManagerProvider.get(), (AnalyticsLocationPermissionHelper) this.analyticsLocationPermissionHelperProvider.get(), (PowerManager) this.powerManagerProvider.get(), (DateProvider) this.dateProviderProvider.get());
    }
}
