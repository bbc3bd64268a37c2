/*
 * Assigns thirty-one dependency fields of a MainActivity from providers handed over at
 * construction. The constructor and the static create factory only keep the providers.
 * injectMembers later calls them in a fixed sequence and passes each result to a static setter
 * that writes one field. Thirty fields get the provider's value at injection time, while the
 * CommunityFindDialog field gets a Lazy wrapper, so the dialog is obtained only on the activity's
 * first request for it. Fields are overwritten on every injectMembers call, and each setter can
 * also be called alone.
 */
package com.garnoto.tile.activities;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.garnoto.tile.api.AccountApi;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.apprater.AppRaterV2Manager;
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager;
import com.garnoto.tile.community.info.CommunityInfoManager;
import com.garnoto.tile.dialogs.CommunityFindDialog;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.gdpr.LegalComplianceManager;
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.lir.LirLauncher;
import com.garnoto.tile.markaslost.LostTileDelegate;
import com.garnoto.tile.nux.activation.NuxLauncher;
import com.garnoto.tile.peltedor.PelteDorLauncher;
import com.garnoto.tile.replacements.FreeBatteryManager;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.sociallogin.FacebookDialogController;
import com.garnoto.tile.tag.TagManager;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.trackers.TimeToRingTracker;
import com.garnoto.tile.userappdata.UserAppDataDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.auth.LogInLogOutListeners;
import com.pelsaza.core.permissions.NuxPermissionsLauncher;
import com.pelsaza.core.web.TileWebUrlProvider;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.Lazy;
import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Providers are kept instead of values so that building this injector creates nothing. Each is
     * called only inside injectMembers.
     */
    private final Provider<TileWebUrlProvider> tileWebUrlProviderProvider;
    private final Provider<LirFeatureManager> lirFeatureManagerProvider;
    private final Provider<FreeBatteryManager> freeBatteryManagerProvider;
    private final Provider<TagManager> tagManagerProvider;
    private final Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider;
    private final Provider<FacebookDialogController> facebookDialogControllerProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<LostTileDelegate> lostTileDelegateProvider;
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<CommunityInfoManager> communityInfoManagerProvider;
    private final Provider<UserAppDataDelegate> userAppDataDelegateProvider;
    private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
    private final Provider<TileClock> tileClockProvider;
    private final Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider;
    private final Provider<LogInLogOutListeners> logInLogOutListenersProvider;
    private final Provider<LegalComplianceManager> legalComplianceManagerProvider;
    private final Provider<AppRaterV2Manager> appRaterV2ManagerProvider;
    private final Provider<TileSchedulers> tileSchedulersProvider;
    private final Provider<PelteDorLauncher> pelteDorLauncherProvider;
    private final Provider<TimeToRingTracker> timeToRingTrackerProvider;
    private final Provider<TileRingDelegate> tileRingDelegateProvider;
    private final Provider<NodeRepository> nodeRepositoryProvider;
    /**
     * The only provider not called during injection. injectMembers wraps it in a Lazy, deferring
     * the dialog's creation to the activity's first get().
     */
    private final Provider<CommunityFindDialog> communityFindDialogProvider;
    private final Provider<LirLauncher> lirLauncherProvider;
    private final Provider<NuxLauncher> nuxLauncherProvider;
    private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
    private final Provider<ShippingAddressOptInManager> shippingAddressOptInManagerProvider;
    private final Provider<TileDeviceCache> tileDeviceCacheProvider;

    /**
     * Stores thirty-one providers with no null checks, so a null provider fails only when
     * injectMembers reaches it. Every parameter type differs, so the compiler rejects arguments
     * passed out of order.
     */
    public MainActivity_MembersInjector(Provider<TileWebUrlProvider> tileWebUrlProviderProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<FreeBatteryManager> freeBatteryManagerProvider, Provider<TagManager> tagManagerProvider, Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider, Provider<FacebookDialogController> facebookDialogControllerProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<LostTileDelegate> lostTileDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<AccountApi> accountApiProvider, Provider<CommunityInfoManager> communityInfoManagerProvider, Provider<UserAppDataDelegate> userAppDataDelegateProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<TileClock> tileClockProvider, Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider, Provider<LogInLogOutListeners> logInLogOutListenersProvider, Provider<LegalComplianceManager> legalComplianceManagerProvider, Provider<AppRaterV2Manager> appRaterV2ManagerProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<PelteDorLauncher> pelteDorLauncherProvider, Provider<TimeToRingTracker> timeToRingTrackerProvider, Provider<TileRingDelegate> tileRingDelegateProvider, Provider<NodeRepository> nodeRepositoryProvider, Provider<CommunityFindDialog> communityFindDialogProvider, Provider<LirLauncher> lirLauncherProvider, Provider<NuxLauncher> nuxLauncherProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<ShippingAddressOptInManager> shippingAddressOptInManagerProvider, Provider<TileDeviceCache> tileDeviceCacheProvider) {
        // Assignment order follows the parameter list and has no effect on behaviour, since
        // nothing is fetched here.
        this.tileWebUrlProviderProvider = tileWebUrlProviderProvider;
        this.lirFeatureManagerProvider = lirFeatureManagerProvider;
        this.freeBatteryManagerProvider = freeBatteryManagerProvider;
        this.tagManagerProvider = tagManagerProvider;
        this.nuxPermissionsLauncherProvider = nuxPermissionsLauncherProvider;
        this.facebookDialogControllerProvider = facebookDialogControllerProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.lostTileDelegateProvider = lostTileDelegateProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
        this.accountApiProvider = accountApiProvider;
        this.communityInfoManagerProvider = communityInfoManagerProvider;
        this.userAppDataDelegateProvider = userAppDataDelegateProvider;
        this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
        this.tileClockProvider = tileClockProvider;
        this.leftBehindNotificationHelperProvider = leftBehindNotificationHelperProvider;
        this.logInLogOutListenersProvider = logInLogOutListenersProvider;
        this.legalComplianceManagerProvider = legalComplianceManagerProvider;
        this.appRaterV2ManagerProvider = appRaterV2ManagerProvider;
        this.tileSchedulersProvider = tileSchedulersProvider;
        this.pelteDorLauncherProvider = pelteDorLauncherProvider;
        this.timeToRingTrackerProvider = timeToRingTrackerProvider;
        this.tileRingDelegateProvider = tileRingDelegateProvider;
        this.nodeRepositoryProvider = nodeRepositoryProvider;
        this.communityFindDialogProvider = communityFindDialogProvider;
        this.lirLauncherProvider = lirLauncherProvider;
        this.nuxLauncherProvider = nuxLauncherProvider;
        this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
        this.shippingAddressOptInManagerProvider = shippingAddressOptInManagerProvider;
        this.tileDeviceCacheProvider = tileDeviceCacheProvider;
    }

    /**
     * Static factory typed as the MembersInjector interface. It forwards the providers to the
     * constructor in identical order.
     */
    public static MembersInjector<MainActivity> create(Provider<TileWebUrlProvider> tileWebUrlProviderProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<FreeBatteryManager> freeBatteryManagerProvider, Provider<TagManager> tagManagerProvider, Provider<NuxPermissionsLauncher> nuxPermissionsLauncherProvider, Provider<FacebookDialogController> facebookDialogControllerProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<LostTileDelegate> lostTileDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<AccountApi> accountApiProvider, Provider<CommunityInfoManager> communityInfoManagerProvider, Provider<UserAppDataDelegate> userAppDataDelegateProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<TileClock> tileClockProvider, Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider, Provider<LogInLogOutListeners> logInLogOutListenersProvider, Provider<LegalComplianceManager> legalComplianceManagerProvider, Provider<AppRaterV2Manager> appRaterV2ManagerProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<PelteDorLauncher> pelteDorLauncherProvider, Provider<TimeToRingTracker> timeToRingTrackerProvider, Provider<TileRingDelegate> tileRingDelegateProvider, Provider<NodeRepository> nodeRepositoryProvider, Provider<CommunityFindDialog> communityFindDialogProvider, Provider<LirLauncher> lirLauncherProvider, Provider<NuxLauncher> nuxLauncherProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<ShippingAddressOptInManager> shippingAddressOptInManagerProvider, Provider<TileDeviceCache> tileDeviceCacheProvider) {
        // Adds nothing beyond construction: no provider is called and nothing is validated, so
        // errors show up only at injection.
        return new MainActivity_MembersInjector(tileWebUrlProviderProvider, lirFeatureManagerProvider, freeBatteryManagerProvider, tagManagerProvider, nuxPermissionsLauncherProvider, facebookDialogControllerProvider, tilesDelegateProvider, lostTileDelegateProvider, tileEventAnalyticsDelegateProvider, persistenceDelegateProvider, appPoliciesDelegateProvider, accountApiProvider, communityInfoManagerProvider, userAppDataDelegateProvider, notificationCenterDelegateProvider, tileClockProvider, leftBehindNotificationHelperProvider, logInLogOutListenersProvider, legalComplianceManagerProvider, appRaterV2ManagerProvider, tileSchedulersProvider, pelteDorLauncherProvider, timeToRingTrackerProvider, tileRingDelegateProvider, nodeRepositoryProvider, communityFindDialogProvider, lirLauncherProvider, nuxLauncherProvider, debugOptionsFeatureManagerProvider, shippingAddressOptInManagerProvider, tileDeviceCacheProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Runs providers top to bottom and assigns each result at once. If a get() throws, fields
        // above it are already set on the activity and those below keep whatever they held before.
        injectTileWebUrlProvider(instance, tileWebUrlProviderProvider.get());
        injectLirFeatureManager(instance, lirFeatureManagerProvider.get());
        injectFreeBatteryManager(instance, freeBatteryManagerProvider.get());
        // Each line calls get() once. A provider that builds a new object per call yields a new
        // object for every injected activity, while a shared binding yields the same one; this
        // class cannot tell the difference.
        injectTagManager(instance, tagManagerProvider.get());
        injectNuxPermissionsLauncher(instance, nuxPermissionsLauncherProvider.get());
        injectFacebookDialogController(instance, facebookDialogControllerProvider.get());
        injectTilesDelegate(instance, tilesDelegateProvider.get());
        injectLostTileDelegate(instance, lostTileDelegateProvider.get());
        injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
        injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
        injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider.get());
        // AccountApi is fetched in the middle of the sequence. If its provider throws, every field
        // after it, down to TileDeviceCache, stays unset for this round.
        injectAccountApi(instance, accountApiProvider.get());
        injectCommunityInfoManager(instance, communityInfoManagerProvider.get());
        injectUserAppDataDelegate(instance, userAppDataDelegateProvider.get());
        injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get());
        // TileClock and TileSchedulers are stored as plain values fetched once here, so the
        // activity keeps the same clock and schedulers until it is injected again or a setter
        // replaces them.
        injectTileClock(instance, tileClockProvider.get());
        injectLeftBehindNotificationHelper(instance, leftBehindNotificationHelperProvider.get());
        injectLogInLogOutListeners(instance, logInLogOutListenersProvider.get());
        injectLegalComplianceManager(instance, legalComplianceManagerProvider.get());
        injectAppRaterV2Manager(instance, appRaterV2ManagerProvider.get());
        // TileSchedulers is fetched eagerly, so its creation cannot be postponed the way the
        // community dialog's is.
        injectTileSchedulers(instance, tileSchedulersProvider.get());
        injectPelteDorLauncher(instance, pelteDorLauncherProvider.get());
        injectTimeToRingTracker(instance, timeToRingTrackerProvider.get());
        injectTileRingDelegate(instance, tileRingDelegateProvider.get());
        injectNodeRepository(instance, nodeRepositoryProvider.get());
        // DoubleCheck.lazy wraps the provider in a Lazy that calls get() once, on first use, and
        // caches the dialog after that. A fresh Lazy is made for each injectMembers call, so the
        // cached dialog belongs to one activity instance and this code shares it with no other
        // activity.
        injectCommunityFindDialog(instance, DoubleCheck.lazy(communityFindDialogProvider));
        // Runs after the Lazy is created, so the CommunityFindDialog provider has still not been
        // called at this point.
        injectLirLauncher(instance, lirLauncherProvider.get());
        injectNuxLauncher(instance, nuxLauncherProvider.get());
        injectDebugOptionsFeatureManager(instance, debugOptionsFeatureManagerProvider.get());
        injectShippingAddressOptInManager(instance, shippingAddressOptInManagerProvider.get());
        // Final step, so this field is set only when every earlier provider call returned
        // normally.
        injectTileDeviceCache(instance, tileDeviceCacheProvider.get());
    }

    /**
     * Writes the field directly, so MainActivity must keep it at least package-visible. The value
     * is stored unchecked, null included.
     */
    public static void injectTileWebUrlProvider(MainActivity instance, TileWebUrlProvider tileWebUrlProvider) {
        instance.tileWebUrlProvider = tileWebUrlProvider;
    }

    /**
     * Can be called alone to set this one field, for instance with a fake, without building the
     * other thirty dependencies.
     */
    public static void injectLirFeatureManager(MainActivity instance, LirFeatureManager lirFeatureManager) {
        instance.lirFeatureManager = lirFeatureManager;
    }

    public static void injectFreeBatteryManager(MainActivity instance, FreeBatteryManager freeBatteryManager) {
        instance.freeBatteryManager = freeBatteryManager;
    }

    /**
     * Overwrites any earlier TagManager. Nothing here releases or stops the previous one.
     */
    public static void injectTagManager(MainActivity instance, TagManager tagManager) {
        instance.tagManager = tagManager;
    }

    public static void injectNuxPermissionsLauncher(MainActivity instance, NuxPermissionsLauncher nuxPermissionsLauncher) {
        instance.nuxPermissionsLauncher = nuxPermissionsLauncher;
    }

    /**
     * Holds the controller fetched at injection. It is not wrapped in Lazy, so its provider runs
     * even if the activity never uses it.
     */
    public static void injectFacebookDialogController(MainActivity instance, FacebookDialogController facebookDialogController) {
        instance.facebookDialogController = facebookDialogController;
    }

    /**
     * The stored value is whatever the provider returned during injection. Later calls to the
     * provider do not reach this field; it changes only when a setter runs again.
     */
    public static void injectTilesDelegate(MainActivity instance, TilesDelegate tilesDelegate) {
        instance.tilesDelegate = tilesDelegate;
    }

    /**
     * Same type as the field LostModeActivity receives from its own injector. Whether the two
     * activities share one instance depends on the providers, not on this code.
     */
    public static void injectLostTileDelegate(MainActivity instance, LostTileDelegate lostTileDelegate) {
        instance.lostTileDelegate = lostTileDelegate;
    }

    /**
     * Writes the analytics delegate field only; it records no event itself.
     */
    public static void injectTileEventAnalyticsDelegate(MainActivity instance, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
    }

    public static void injectPersistenceDelegate(MainActivity instance, PersistenceDelegate persistenceDelegate) {
        instance.persistenceDelegate = persistenceDelegate;
    }

    /**
     * No check ties this policies delegate to the legal compliance manager set later; each field
     * is assigned on its own.
     */
    public static void injectAppPoliciesDelegate(MainActivity instance, AppPoliciesDelegate appPoliciesDelegate) {
        instance.appPoliciesDelegate = appPoliciesDelegate;
    }

    /**
     * AccountApi arrives as a ready value, so any setup it needs has already run inside the
     * provider before this assignment.
     */
    public static void injectAccountApi(MainActivity instance, AccountApi accountApi) {
        instance.accountApi = accountApi;
    }

    /**
     * Stores the manager returned by its provider. This class never reads the field back.
     */
    public static void injectCommunityInfoManager(MainActivity instance, CommunityInfoManager communityInfoManager) {
        instance.communityInfoManager = communityInfoManager;
    }

    /**
     * Replaces the reference only. The previous UserAppDataDelegate, if any, is left to whoever
     * else holds it.
     */
    public static void injectUserAppDataDelegate(MainActivity instance, UserAppDataDelegate userAppDataDelegate) {
        instance.userAppDataDelegate = userAppDataDelegate;
    }

    public static void injectNotificationCenterDelegate(MainActivity instance, NotificationCenterDelegate notificationCenterDelegate) {
        instance.notificationCenterDelegate = notificationCenterDelegate;
    }

    /**
     * Any TileClock can be passed here directly, which lets this one field be replaced without a
     * provider.
     */
    public static void injectTileClock(MainActivity instance, TileClock tileClock) {
        instance.tileClock = tileClock;
    }

    /**
     * Sets the helper field and nothing else; it does not trigger or schedule a notification.
     */
    public static void injectLeftBehindNotificationHelper(MainActivity instance, LeftBehindNotificationHelper leftBehindNotificationHelper) {
        instance.leftBehindNotificationHelper = leftBehindNotificationHelper;
    }

    /**
     * Registers nothing with the listeners object; it only stores the reference.
     */
    public static void injectLogInLogOutListeners(MainActivity instance, LogInLogOutListeners logInLogOutListeners) {
        instance.logInLogOutListeners = logInLogOutListeners;
    }

    /**
     * Stored unchecked: whatever object the provider returned, including null, becomes the field
     * value.
     */
    public static void injectLegalComplianceManager(MainActivity instance, LegalComplianceManager legalComplianceManager) {
        instance.legalComplianceManager = legalComplianceManager;
    }

    public static void injectAppRaterV2Manager(MainActivity instance, AppRaterV2Manager appRaterV2Manager) {
        instance.appRaterV2Manager = appRaterV2Manager;
    }

    public static void injectTileSchedulers(MainActivity instance, TileSchedulers tileSchedulers) {
        instance.tileSchedulers = tileSchedulers;
    }

    /**
     * A plain field write, so repeated calls simply keep the last launcher passed.
     */
    public static void injectPelteDorLauncher(MainActivity instance, PelteDorLauncher pelteDorLauncher) {
        instance.pelteDorLauncher = pelteDorLauncher;
    }

    /**
     * Assigns the tracker reference only; no timing starts here.
     */
    public static void injectTimeToRingTracker(MainActivity instance, TimeToRingTracker timeToRingTracker) {
        instance.timeToRingTracker = timeToRingTracker;
    }

    public static void injectTileRingDelegate(MainActivity instance, TileRingDelegate tileRingDelegate) {
        instance.tileRingDelegate = tileRingDelegate;
    }

    public static void injectNodeRepository(MainActivity instance, NodeRepository nodeRepository) {
        instance.nodeRepository = nodeRepository;
    }

    /**
     * Takes Lazy<CommunityFindDialog> rather than the dialog, so readers of the field must call
     * get() to reach it. Passing a Lazy here keeps the dialog unbuilt until then.
     */
    public static void injectCommunityFindDialog(MainActivity instance, Lazy<CommunityFindDialog> communityFindDialog) {
        instance.communityFindDialog = communityFindDialog;
    }

    /**
     * Launchers are injected eagerly, so each exists before the activity first uses it, unlike the
     * Lazy-held dialog.
     */
    public static void injectLirLauncher(MainActivity instance, LirLauncher lirLauncher) {
        instance.lirLauncher = lirLauncher;
    }

    public static void injectNuxLauncher(MainActivity instance, NuxLauncher nuxLauncher) {
        instance.nuxLauncher = nuxLauncher;
    }

    /**
     * Eager like most fields, so this manager is obtained during injection even if the activity
     * never calls it.
     */
    public static void injectDebugOptionsFeatureManager(MainActivity instance, DebugOptionsFeatureManager debugOptionsFeatureManager) {
        instance.debugOptionsFeatureManager = debugOptionsFeatureManager;
    }

    /**
     * A null manager is accepted and stored, and a later call on the field by the activity would
     * then throw NullPointerException.
     */
    public static void injectShippingAddressOptInManager(MainActivity instance, ShippingAddressOptInManager shippingAddressOptInManager) {
        instance.shippingAddressOptInManager = shippingAddressOptInManager;
    }

    public static void injectTileDeviceCache(MainActivity instance, TileDeviceCache tileDeviceCache) {
        // Like every setter here, it touches no field but this one, so order among fields matters
        // only through the sequence in injectMembers.
        instance.tileDeviceCache = tileDeviceCache;
    }
}
