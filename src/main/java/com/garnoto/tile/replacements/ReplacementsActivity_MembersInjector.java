/*
 * Wires a ReplacementsActivity with the node cache, replacements launcher, purchase launcher,
 * replacements navigator and support launcher. The five providers stay unresolved until
 * injectMembers, which takes one value from each in order and stores it through a public static
 * setter. The setters write the activity's fields directly and can be called one at a time.
 */
package com.garnoto.tile.replacements;

import javax.inject.Provider;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

public final class ReplacementsActivity_MembersInjector implements MembersInjector<ReplacementsActivity> {
    private final Provider<NodeCache> nodeCacheProvider;
    private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
    private final Provider<PurchaseLauncher> purchaseLauncherProvider;
    private final Provider<ReplacementsNavigator> replacementsNavigatorProvider;
    private final Provider<SupportLauncher> supportLauncherProvider;

    /**
     * Parameter order matches the field order and create's. All five types differ, so a misplaced
     * argument does not compile.
     */
    public ReplacementsActivity_MembersInjector(Provider<NodeCache> nodeCacheProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<ReplacementsNavigator> replacementsNavigatorProvider, Provider<SupportLauncher> supportLauncherProvider) {
        this.nodeCacheProvider = nodeCacheProvider;
        this.replacementsLauncherProvider = replacementsLauncherProvider;
        this.purchaseLauncherProvider = purchaseLauncherProvider;
        this.replacementsNavigatorProvider = replacementsNavigatorProvider;
        this.supportLauncherProvider = supportLauncherProvider;
    }

    /**
     * Returns a new injector per call around the same five providers.
     */
    public static MembersInjector<ReplacementsActivity> create(Provider<NodeCache> nodeCacheProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<ReplacementsNavigator> replacementsNavigatorProvider, Provider<SupportLauncher> supportLauncherProvider) {
        return new ReplacementsActivity_MembersInjector(nodeCacheProvider, replacementsLauncherProvider, purchaseLauncherProvider, replacementsNavigatorProvider, supportLauncherProvider);
    }

    /**
     * Resolves nodeCache first and supportLauncher last. An exception from one provider leaves the
     * fields after it unset, while those before it keep their new values. Repeated injection
     * overwrites every field.
     */
    @Override
    public void injectMembers(ReplacementsActivity instance) {
        injectNodeCache(instance, nodeCacheProvider.get());
        injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
        injectPurchaseLauncher(instance, purchaseLauncherProvider.get());
        injectReplacementsNavigator(instance, replacementsNavigatorProvider.get());
        injectSupportLauncher(instance, supportLauncherProvider.get());
    }

    /**
     * Stores the NodeCache reference as received, including null.
     */
    public static void injectNodeCache(ReplacementsActivity instance, NodeCache nodeCache) {
        instance.nodeCache = nodeCache;
    }

    public static void injectReplacementsLauncher(ReplacementsActivity instance, ReplacementsLauncher replacementsLauncher) {
        instance.replacementsLauncher = replacementsLauncher;
    }

    public static void injectPurchaseLauncher(ReplacementsActivity instance, PurchaseLauncher purchaseLauncher) {
        instance.purchaseLauncher = purchaseLauncher;
    }

    /**
     * One assignment with no side effect; it replaces any navigator already set.
     */
    public static void injectReplacementsNavigator(ReplacementsActivity instance, ReplacementsNavigator replacementsNavigator) {
        instance.replacementsNavigator = replacementsNavigator;
    }

    /**
     * The final step of injectMembers.
     */
    public static void injectSupportLauncher(ReplacementsActivity instance, SupportLauncher supportLauncher) {
        instance.supportLauncher = supportLauncher;
    }
}
