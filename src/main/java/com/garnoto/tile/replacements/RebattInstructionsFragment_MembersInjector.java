/*
 * Fills a RebattInstructionsFragment with its presenter, the replacements launcher, the node icon
 * helper, the LIR feature manager, the location-permission helper, the subscription delegate and
 * the purchase launcher. The constructor or create captures seven providers. injectMembers later
 * pulls one value from each, in field order, and passes it to a static setter that assigns the
 * fragment field directly. Nothing here calls into the injected objects; it only stores
 * references.
 */
package com.garnoto.tile.replacements;

import javax.inject.Provider;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.location.LocationSystemPermissionHelper;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.MembersInjector;

public final class RebattInstructionsFragment_MembersInjector implements MembersInjector<RebattInstructionsFragment> {
    /**
     * Held unresolved, so each dependency is fetched per injection rather than when the injector
     * is built.
     */
    private final Provider<RebattInstructionsPresenter> rebattInstructionsPresenterProvider;
    private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
    private final Provider<NodeIconHelper> nodeIconHelperProvider;
    private final Provider<LirFeatureManager> lirFeatureManagerProvider;
    private final Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider;
    private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    private final Provider<PurchaseLauncher> purchaseLauncherProvider;

    /**
     * Parameters follow the same order as the fields and as the calls in injectMembers. Each has a
     * distinct type, so a swapped argument fails to compile.
     */
    public RebattInstructionsFragment_MembersInjector(Provider<RebattInstructionsPresenter> rebattInstructionsPresenterProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<PurchaseLauncher> purchaseLauncherProvider) {
        this.rebattInstructionsPresenterProvider = rebattInstructionsPresenterProvider;
        this.replacementsLauncherProvider = replacementsLauncherProvider;
        this.nodeIconHelperProvider = nodeIconHelperProvider;
        this.lirFeatureManagerProvider = lirFeatureManagerProvider;
        this.locationSystemPermissionHelperProvider = locationSystemPermissionHelperProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
        this.purchaseLauncherProvider = purchaseLauncherProvider;
    }

    /**
     * Returns a fresh injector per call, wrapping the same seven providers.
     */
    public static MembersInjector<RebattInstructionsFragment> create(Provider<RebattInstructionsPresenter> rebattInstructionsPresenterProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<PurchaseLauncher> purchaseLauncherProvider) {
        return new RebattInstructionsFragment_MembersInjector(rebattInstructionsPresenterProvider, replacementsLauncherProvider, nodeIconHelperProvider, lirFeatureManagerProvider, locationSystemPermissionHelperProvider, subscriptionDelegateProvider, purchaseLauncherProvider);
    }

    /**
     * Order matters only when a provider fails: the presenter is set first and the purchase
     * launcher last, so an exception part-way leaves the later fields unset. Re-running injection
     * on the same fragment replaces all seven fields with new provider results.
     */
    @Override
    public void injectMembers(RebattInstructionsFragment instance) {
        injectRebattInstructionsPresenter(instance, rebattInstructionsPresenterProvider.get());
        injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
        injectNodeIconHelper(instance, nodeIconHelperProvider.get());
        injectLirFeatureManager(instance, lirFeatureManagerProvider.get());
        injectLocationSystemPermissionHelper(instance, locationSystemPermissionHelperProvider.get());
        injectSubscriptionDelegate(instance, subscriptionDelegateProvider.get());
        injectPurchaseLauncher(instance, purchaseLauncherProvider.get());
    }

    /**
     * Each setter is public and static with one assignment, so a single dependency can be set on a
     * fragment without building the injector.
     */
    public static void injectRebattInstructionsPresenter(RebattInstructionsFragment instance, RebattInstructionsPresenter rebattInstructionsPresenter) {
        instance.rebattInstructionsPresenter = rebattInstructionsPresenter;
    }

    public static void injectReplacementsLauncher(RebattInstructionsFragment instance, ReplacementsLauncher replacementsLauncher) {
        instance.replacementsLauncher = replacementsLauncher;
    }

    public static void injectNodeIconHelper(RebattInstructionsFragment instance, NodeIconHelper nodeIconHelper) {
        instance.nodeIconHelper = nodeIconHelper;
    }

    /**
     * Assigns lirFeatureManager as given; a null from the provider would be stored unchanged.
     */
    public static void injectLirFeatureManager(RebattInstructionsFragment instance, LirFeatureManager lirFeatureManager) {
        instance.lirFeatureManager = lirFeatureManager;
    }

    public static void injectLocationSystemPermissionHelper(RebattInstructionsFragment instance, LocationSystemPermissionHelper locationSystemPermissionHelper) {
        instance.locationSystemPermissionHelper = locationSystemPermissionHelper;
    }

    /**
     * Field and method names agree, so renaming subscriptionDelegate in the fragment means editing
     * this line.
     */
    public static void injectSubscriptionDelegate(RebattInstructionsFragment instance, SubscriptionDelegate subscriptionDelegate) {
        instance.subscriptionDelegate = subscriptionDelegate;
    }

    /**
     * The last field written by injectMembers.
     */
    public static void injectPurchaseLauncher(RebattInstructionsFragment instance, PurchaseLauncher purchaseLauncher) {
        instance.purchaseLauncher = purchaseLauncher;
    }
}
