/*
 * Fills twelve dependency fields of a SignedInBaseActivity. Providers are kept from construction,
 * and injectMembers calls each once, in the listed order, handing the result to a static setter
 * that writes one field. Unlike the BaseActivity and MainActivity injectors, none of these values
 * is wrapped in Lazy, so every dependency is obtained during injection.
 */
package com.garnoto.tile.activities;

import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultFeatureManager;
import com.garnoto.tile.location.dwell.DwellLogger;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionUiHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.network.NetworkDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignedInBaseActivity_MembersInjector implements MembersInjector<SignedInBaseActivity> {
    /**
     * Providers, not values, so building this injector calls none of them; each is invoked only
     * from injectMembers.
     */
    private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;
    private final Provider<HeadsetInUseManager> headsetInUseManagerProvider;
    private final Provider<AccountDelegate> accountDelegateProvider;
    private final Provider<BetaFeatureManager> betaFeatureManagerProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;
    private final Provider<DwellLogger> dwellLoggerProvider;
    /**
     * Same NodeCache type that LostModeActivity's injector fills. Whether both get one shared
     * instance is decided by the providers passed in.
     */
    private final Provider<NodeCache> nodeCacheProvider;
    private final Provider<PurchaseLauncher> purchaseLauncherProvider;
    private final Provider<SubscriptionUiHelper> subscriptionUiHelperProvider;
    private final Provider<SmartAlertsOnByDefaultFeatureManager> smartAlertsOnByDefaultFeatureManagerProvider;

    /**
     * Stores all twelve providers without null checks. Because every parameter type is distinct, a
     * call with two arguments swapped does not compile.
     */
    public SignedInBaseActivity_MembersInjector(Provider<MediaResourceDelegate> mediaResourceDelegateProvider, Provider<HeadsetInUseManager> headsetInUseManagerProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<BetaFeatureManager> betaFeatureManagerProvider, Provider<NetworkDelegate> networkDelegateProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider, Provider<DwellLogger> dwellLoggerProvider, Provider<NodeCache> nodeCacheProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<SubscriptionUiHelper> subscriptionUiHelperProvider, Provider<SmartAlertsOnByDefaultFeatureManager> smartAlertsOnByDefaultFeatureManagerProvider) {
        this.mediaResourceDelegateProvider = mediaResourceDelegateProvider;
        this.headsetInUseManagerProvider = headsetInUseManagerProvider;
        this.accountDelegateProvider = accountDelegateProvider;
        this.betaFeatureManagerProvider = betaFeatureManagerProvider;
        this.networkDelegateProvider = networkDelegateProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
        this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
        this.dwellLoggerProvider = dwellLoggerProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.purchaseLauncherProvider = purchaseLauncherProvider;
        this.subscriptionUiHelperProvider = subscriptionUiHelperProvider;
        this.smartAlertsOnByDefaultFeatureManagerProvider = smartAlertsOnByDefaultFeatureManagerProvider;
    }

    /**
     * Factory exposing only the MembersInjector interface, with the constructor's parameter order.
     */
    public static MembersInjector<SignedInBaseActivity> create(Provider<MediaResourceDelegate> mediaResourceDelegateProvider, Provider<HeadsetInUseManager> headsetInUseManagerProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<BetaFeatureManager> betaFeatureManagerProvider, Provider<NetworkDelegate> networkDelegateProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider, Provider<DwellLogger> dwellLoggerProvider, Provider<NodeCache> nodeCacheProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<SubscriptionUiHelper> subscriptionUiHelperProvider, Provider<SmartAlertsOnByDefaultFeatureManager> smartAlertsOnByDefaultFeatureManagerProvider) {
        return new SignedInBaseActivity_MembersInjector(mediaResourceDelegateProvider, headsetInUseManagerProvider, accountDelegateProvider, betaFeatureManagerProvider, networkDelegateProvider, subscriptionDelegateProvider, locationHistoryFeatureDelegateProvider, dwellLoggerProvider, nodeCacheProvider, purchaseLauncherProvider, subscriptionUiHelperProvider, smartAlertsOnByDefaultFeatureManagerProvider);
    }

    @Override
    public void injectMembers(SignedInBaseActivity instance) {
        // Each line calls one provider and assigns the result before moving on. A throwing
        // provider leaves fields above it set and fields below it unchanged, and a second
        // injectMembers call repeats all twelve calls.
        injectMediaResourceDelegate(instance, mediaResourceDelegateProvider.get());
        injectHeadsetInUseManager(instance, headsetInUseManagerProvider.get());
        injectAccountDelegate(instance, accountDelegateProvider.get());
        // BetaFeatureManager and NetworkDelegate are obtained here in sequence; this order is the
        // only coupling between them in this class.
        injectBetaFeatureManager(instance, betaFeatureManagerProvider.get());
        injectNetworkDelegate(instance, networkDelegateProvider.get());
        // The subscription delegate is fetched before the subscription UI helper, but each is
        // stored independently and neither setter sees the other's value.
        injectSubscriptionDelegate(instance, subscriptionDelegateProvider.get());
        injectLocationHistoryFeatureDelegate(instance, locationHistoryFeatureDelegateProvider.get());
        injectDwellLogger(instance, dwellLoggerProvider.get());
        // The NodeCache provider is called at injection, so the cache object is on the activity
        // before any of its code reads the field, provided injection runs first.
        injectNodeCache(instance, nodeCacheProvider.get());
        injectPurchaseLauncher(instance, purchaseLauncherProvider.get());
        injectSubscriptionUiHelper(instance, subscriptionUiHelperProvider.get());
        // Last step, reached only if all eleven earlier provider calls returned normally.
        injectSmartAlertsOnByDefaultFeatureManager(instance, smartAlertsOnByDefaultFeatureManagerProvider.get());
    }

    /**
     * Writes the field directly, so SignedInBaseActivity must keep it at least package-visible.
     * Null is stored like any other value.
     */
    public static void injectMediaResourceDelegate(SignedInBaseActivity instance, MediaResourceDelegate mediaResourceDelegate) {
        instance.mediaResourceDelegate = mediaResourceDelegate;
    }
    public static void injectHeadsetInUseManager(SignedInBaseActivity instance, HeadsetInUseManager headsetInUseManager) {
        instance.headsetInUseManager = headsetInUseManager;
    }
    /**
     * Only the reference is replaced; the previous AccountDelegate, if any, is neither closed nor
     * notified.
     */
    public static void injectAccountDelegate(SignedInBaseActivity instance, AccountDelegate accountDelegate) {
        instance.accountDelegate = accountDelegate;
    }
    public static void injectBetaFeatureManager(SignedInBaseActivity instance, BetaFeatureManager betaFeatureManager) {
        instance.betaFeatureManager = betaFeatureManager;
    }
    /**
     * Can set this one field on its own, with any NetworkDelegate, without building the other
     * eleven dependencies.
     */
    public static void injectNetworkDelegate(SignedInBaseActivity instance, NetworkDelegate networkDelegate) {
        instance.networkDelegate = networkDelegate;
    }
    /**
     * Overwrites any earlier value. A null argument makes later uses of the field by the activity
     * throw NullPointerException.
     */
    public static void injectSubscriptionDelegate(SignedInBaseActivity instance, SubscriptionDelegate subscriptionDelegate) {
        instance.subscriptionDelegate = subscriptionDelegate;
    }
    public static void injectLocationHistoryFeatureDelegate(SignedInBaseActivity instance, LocationHistoryFeatureDelegate locationHistoryFeatureDelegate) {
        instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegate;
    }
    /**
     * Stores the logger as given; this setter logs nothing itself.
     */
    public static void injectDwellLogger(SignedInBaseActivity instance, DwellLogger dwellLogger) {
        instance.dwellLogger = dwellLogger;
    }
    public static void injectNodeCache(SignedInBaseActivity instance, NodeCache nodeCache) {
        instance.nodeCache = nodeCache;
    }
    /**
     * Eagerly supplied launcher: it exists as soon as injection finishes, whether or not the
     * activity ever uses it.
     */
    public static void injectPurchaseLauncher(SignedInBaseActivity instance, PurchaseLauncher purchaseLauncher) {
        instance.purchaseLauncher = purchaseLauncher;
    }
    public static void injectSubscriptionUiHelper(SignedInBaseActivity instance, SubscriptionUiHelper subscriptionUiHelper) {
        // Helper reference only; nothing links it to the SubscriptionDelegate set earlier.
        instance.subscriptionUiHelper = subscriptionUiHelper;
    }
    /**
     * Plain assignment, so repeated calls keep only the last manager passed.
     */
    public static void injectSmartAlertsOnByDefaultFeatureManager(SignedInBaseActivity instance, SmartAlertsOnByDefaultFeatureManager smartAlertsOnByDefaultFeatureManager) {
        instance.smartAlertsOnByDefaultFeatureManager = smartAlertsOnByDefaultFeatureManager;
    }
}
