package com.garnoto.tile.activities;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.api.AccountApi;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.apprater.AppRaterV2Manager;
import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.community.info.CommunityInfoManager;
import com.garnoto.tile.dialogs.CommunityFindDialog;
import com.garnoto.tile.gdpr.LegalComplianceManager;
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper;
import com.garnoto.tile.listeners.LogInLogOutListeners;
import com.garnoto.tile.peltedor.PelteDorLauncher;
import com.garnoto.tile.powersaver.PowerSaverStateReceiver;
import com.garnoto.tile.pushnotification.DeepLinkDispatcher;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.replacements.ReplacementsManager;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trackers.TimeToRingTracker;
import com.garnoto.tile.userappdata.UserAppDataDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Each method assigns exactly one field on an existing MainActivity. There is no validation,
 * ordering or side effect; a null argument is stored and a later call overwrites the earlier
 * value. These fields are unset until injection runs, so nothing that runs before injection may
 * read them.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    public static void injectTileRingDelegate(MainActivity instance, TileRingDelegate tileRingDelegate) {
        instance.tileRingDelegate = tileRingDelegate;
    }
    public static void injectTileEventAnalyticsDelegate(MainActivity instance, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
    }
    public static void injectDeepLinkDispatcher(MainActivity instance, DeepLinkDispatcher deepLinkDispatcher) {
        instance.deepLinkDispatcher = deepLinkDispatcher;
    }
    public static void injectPelteDorLauncher(MainActivity instance, PelteDorLauncher pelteDorLauncher) {
        instance.pelteDorLauncher = pelteDorLauncher;
    }
    public static void injectPersistenceDelegate(MainActivity instance, PersistenceDelegate persistenceDelegate) {
        instance.persistenceDelegate = persistenceDelegate;
    }
    public static void injectTimeToRingTracker(MainActivity instance, TimeToRingTracker timeToRingTracker) {
        instance.timeToRingTracker = timeToRingTracker;
    }
    public static void injectUserAppDataDelegate(MainActivity instance, UserAppDataDelegate userAppDataDelegate) {
        instance.userAppDataDelegate = userAppDataDelegate;
    }
    /**
     * Only stores the receiver. Registering or unregistering it is left to the activity.
     */
    public static void injectPowerSaverStateReceiver(MainActivity instance, PowerSaverStateReceiver powerSaverStateReceiver) {
        instance.powerSaverStateReceiver = powerSaverStateReceiver;
    }
    public static void injectLegalComplianceManager(MainActivity instance, LegalComplianceManager legalComplianceManager) {
        instance.legalComplianceManager = legalComplianceManager;
    }
    public static void injectAccountApi(MainActivity instance, AccountApi accountApi) {
        instance.accountApi = accountApi;
    }
    public static void injectReplacementsManager(MainActivity instance, ReplacementsManager replacementsManager) {
        instance.replacementsManager = replacementsManager;
    }
    public static void injectReplacementsLauncher(MainActivity instance, ReplacementsLauncher replacementsLauncher) {
        instance.replacementsLauncher = replacementsLauncher;
    }
    /**
     * Lazy: the dialog is built on the first get() rather than at injection time, and later get()
     * calls on the same Lazy return the same dialog.
     */
    public static void injectCommunityFindDialog(MainActivity instance, Lazy<CommunityFindDialog> communityFindDialog) {
        instance.communityFindDialog = communityFindDialog;
    }
    public static void injectCommunityInfoManager(MainActivity instance, CommunityInfoManager communityInfoManager) {
        instance.communityInfoManager = communityInfoManager;
    }
    public static void injectTilesDelegate(MainActivity instance, TilesDelegate tilesDelegate) {
        instance.tilesDelegate = tilesDelegate;
    }
    public static void injectAppRaterV2Manager(MainActivity instance, AppRaterV2Manager appRaterV2Manager) {
        instance.appRaterV2Manager = appRaterV2Manager;
    }
    /**
     * MainActivity's own nodeCache field, set independently of the same-named fields assigned by
     * other injectors.
     */
    public static void injectNodeCache(MainActivity instance, NodeCache nodeCache) {
        instance.nodeCache = nodeCache;
    }
    public static void injectAppPoliciesDelegate(MainActivity instance, AppPoliciesDelegate appPoliciesDelegate) {
        instance.appPoliciesDelegate = appPoliciesDelegate;
    }
    /**
     * Stores the listener holder only; adding or removing listeners is not done here.
     */
    public static void injectLogInLogOutListeners(MainActivity instance, LogInLogOutListeners logInLogOutListeners) {
        instance.logInLogOutListeners = logInLogOutListeners;
    }
    public static void injectBillingDelegate(MainActivity instance, BillingDelegate billingDelegate) {
        instance.billingDelegate = billingDelegate;
    }
    public static void injectDateProvider(MainActivity instance, DateProvider dateProvider) {
        instance.dateProvider = dateProvider;
    }
    public static void injectNotificationCenterDelegate(MainActivity instance, NotificationCenterDelegate notificationCenterDelegate) {
        instance.notificationCenterDelegate = notificationCenterDelegate;
    }
    public static void injectRemoteLogging(MainActivity instance, RemoteLogging remoteLogging) {
        instance.remoteLogging = remoteLogging;
    }
    public static void injectLeftBehindNotificationHelper(MainActivity instance, LeftBehindNotificationHelper leftBehindNotificationHelper) {
        instance.leftBehindNotificationHelper = leftBehindNotificationHelper;
    }
}
