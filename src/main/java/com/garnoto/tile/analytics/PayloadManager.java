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

/**
 * Holds what the analytics loggers read when they put the device and app context around an
 * event's payload (app and user ids, foreground state, time zone offset, standby bucket, battery
 * level). It only hands out its dependencies; the loggers build the context themselves.
 */
public class PayloadManager {
    public final BatteryStatusDelegate batteryLevelProvider;
    public final TileAppDelegate tileAppDelegate;
    /**
     * The same TileAppDelegate as tileAppDelegate, under the name some loggers use.
     */
    public final TileAppDelegate appDelegate;
    public final AppStateTrackerDelegate appStateTracker;
    public final AuthenticationDelegate authenticationDelegate;
    public final PersistenceDelegate persistenceDelegate;
    public final NotificationInfoManager notificationInfoManager;
    public final UsageStatsManager usageStatsManager;
    public final AnalyticsLocationPermissionHelper analyticsLocationPermissionHelper;
    public final PowerManager powerManager;
    public final DateProvider timeProvider;

    public PayloadManager(BatteryStatusDelegate batteryStatusDelegate, TileAppDelegate tileAppDelegate, AppStateTrackerDelegate appStateTrackerDelegate, AuthenticationDelegate authenticationDelegate, PersistenceDelegate persistenceDelegate, NotificationInfoManager notificationInfoManager, UsageStatsManager usageStatsManager, AnalyticsLocationPermissionHelper analyticsLocationPermissionHelper, PowerManager powerManager, DateProvider dateProvider) {
        this.batteryLevelProvider = batteryStatusDelegate;
        this.tileAppDelegate = tileAppDelegate;
        this.appDelegate = tileAppDelegate;
        this.appStateTracker = appStateTrackerDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.notificationInfoManager = notificationInfoManager;
        this.usageStatsManager = usageStatsManager;
        this.analyticsLocationPermissionHelper = analyticsLocationPermissionHelper;
        this.powerManager = powerManager;
        this.timeProvider = dateProvider;
    }
}
