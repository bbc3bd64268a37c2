package com.garnoto.tile.activities;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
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
    private final Provider<TileRingDelegate> tileRingDelegateProvider;
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
    private final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;
    private final Provider<PelteDorLauncher> pelteDorLauncherProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<TimeToRingTracker> timeToRingTrackerProvider;
    private final Provider<UserAppDataDelegate> userAppDataDelegateProvider;
    private final Provider<PowerSaverStateReceiver> powerSaverStateReceiverProvider;
    private final Provider<LegalComplianceManager> legalComplianceManagerProvider;
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<ReplacementsManager> replacementsManagerProvider;
    private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
    private final Provider<CommunityFindDialog> communityFindDialogProvider;
    private final Provider<CommunityInfoManager> communityInfoManagerProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<AppRaterV2Manager> appRaterV2ManagerProvider;
    private final Provider<NodeCache> nodeCacheProvider;
    private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
    private final Provider<LogInLogOutListeners> logInLogOutListenersProvider;
    private final Provider<BillingDelegate> billingDelegateProvider;
    private final Provider<DateProvider> dateProviderProvider;
    private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
    private final Provider<RemoteLogging> remoteLoggingProvider;
    private final Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider;

    public MainActivity_MembersInjector(Provider<TileRingDelegate> tileRingDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider, Provider<PelteDorLauncher> pelteDorLauncherProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TimeToRingTracker> timeToRingTrackerProvider, Provider<UserAppDataDelegate> userAppDataDelegateProvider, Provider<PowerSaverStateReceiver> powerSaverStateReceiverProvider, Provider<LegalComplianceManager> legalComplianceManagerProvider, Provider<AccountApi> accountApiProvider, Provider<ReplacementsManager> replacementsManagerProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<CommunityFindDialog> communityFindDialogProvider, Provider<CommunityInfoManager> communityInfoManagerProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<AppRaterV2Manager> appRaterV2ManagerProvider, Provider<NodeCache> nodeCacheProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<LogInLogOutListeners> logInLogOutListenersProvider, Provider<BillingDelegate> billingDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<RemoteLogging> remoteLoggingProvider, Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider) {
        this.tileRingDelegateProvider = tileRingDelegateProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
        this.pelteDorLauncherProvider = pelteDorLauncherProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.timeToRingTrackerProvider = timeToRingTrackerProvider;
        this.userAppDataDelegateProvider = userAppDataDelegateProvider;
        this.powerSaverStateReceiverProvider = powerSaverStateReceiverProvider;
        this.legalComplianceManagerProvider = legalComplianceManagerProvider;
        this.accountApiProvider = accountApiProvider;
        this.replacementsManagerProvider = replacementsManagerProvider;
        this.replacementsLauncherProvider = replacementsLauncherProvider;
        this.communityFindDialogProvider = communityFindDialogProvider;
        this.communityInfoManagerProvider = communityInfoManagerProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.appRaterV2ManagerProvider = appRaterV2ManagerProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
        this.logInLogOutListenersProvider = logInLogOutListenersProvider;
        this.billingDelegateProvider = billingDelegateProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
        this.remoteLoggingProvider = remoteLoggingProvider;
        this.leftBehindNotificationHelperProvider = leftBehindNotificationHelperProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<TileRingDelegate> tileRingDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider, Provider<PelteDorLauncher> pelteDorLauncherProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TimeToRingTracker> timeToRingTrackerProvider, Provider<UserAppDataDelegate> userAppDataDelegateProvider, Provider<PowerSaverStateReceiver> powerSaverStateReceiverProvider, Provider<LegalComplianceManager> legalComplianceManagerProvider, Provider<AccountApi> accountApiProvider, Provider<ReplacementsManager> replacementsManagerProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<CommunityFindDialog> communityFindDialogProvider, Provider<CommunityInfoManager> communityInfoManagerProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<AppRaterV2Manager> appRaterV2ManagerProvider, Provider<NodeCache> nodeCacheProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<LogInLogOutListeners> logInLogOutListenersProvider, Provider<BillingDelegate> billingDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<RemoteLogging> remoteLoggingProvider, Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider) {
        return new MainActivity_MembersInjector(tileRingDelegateProvider, tileEventAnalyticsDelegateProvider, deepLinkDispatcherProvider, pelteDorLauncherProvider, persistenceDelegateProvider, timeToRingTrackerProvider, userAppDataDelegateProvider, powerSaverStateReceiverProvider, legalComplianceManagerProvider, accountApiProvider, replacementsManagerProvider, replacementsLauncherProvider, communityFindDialogProvider, communityInfoManagerProvider, tilesDelegateProvider, appRaterV2ManagerProvider, nodeCacheProvider, appPoliciesDelegateProvider, logInLogOutListenersProvider, billingDelegateProvider, dateProviderProvider, notificationCenterDelegateProvider, remoteLoggingProvider, leftBehindNotificationHelperProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectTileRingDelegate(instance, tileRingDelegateProvider.get());
        injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
        injectDeepLinkDispatcher(instance, deepLinkDispatcherProvider.get());
        injectPelteDorLauncher(instance, pelteDorLauncherProvider.get());
        injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
        injectTimeToRingTracker(instance, timeToRingTrackerProvider.get());
        injectUserAppDataDelegate(instance, userAppDataDelegateProvider.get());
        injectPowerSaverStateReceiver(instance, powerSaverStateReceiverProvider.get());
        injectLegalComplianceManager(instance, legalComplianceManagerProvider.get());
        injectAccountApi(instance, accountApiProvider.get());
        injectReplacementsManager(instance, replacementsManagerProvider.get());
        injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
        injectCommunityFindDialog(instance, DoubleCheck.lazy(communityFindDialogProvider));
        injectCommunityInfoManager(instance, communityInfoManagerProvider.get());
        injectTilesDelegate(instance, tilesDelegateProvider.get());
        injectAppRaterV2Manager(instance, appRaterV2ManagerProvider.get());
        injectNodeCache(instance, nodeCacheProvider.get());
        injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider.get());
        injectLogInLogOutListeners(instance, logInLogOutListenersProvider.get());
        injectBillingDelegate(instance, billingDelegateProvider.get());
        injectDateProvider(instance, dateProviderProvider.get());
        injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get());
        injectRemoteLogging(instance, remoteLoggingProvider.get());
        injectLeftBehindNotificationHelper(instance, leftBehindNotificationHelperProvider.get());
    }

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
