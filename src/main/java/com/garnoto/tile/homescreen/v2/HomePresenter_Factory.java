/*
 * Builds a HomePresenter from fourteen providers: the adapter wrapper, a node-state source,
 * schedulers, the HomeNodeStateFactory, ring and subscription delegates, LIR components, a region
 * identifier manager, an executor, a node helper, a battery recovery manager and a connectivity
 * tracker. The constructor and the static create method just keep the providers. get resolves each
 * provider once, in constructor order, and hands the values by position to a new presenter. Fields
 * are sorted by name rather than in that order, except the connectivity tracker, which is declared
 * last.
 */
package com.garnoto.tile.homescreen.v2;

import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.homescreen.v2.info.HomeCardProvider;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.nodestate.NodeStateProvider;
import com.garnoto.tile.replacements.BatteryRecoveryManager;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.truewireless.NodeHelper;
import com.pelsaza.core.find.DcsConnectivityTracker;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Provider {
    public final Provider<BatteryRecoveryManager> batteryRecoveryManagerProvider;
    /**
     * This is a plain Executor, unlike the ExecutorService used for the node adapter, and it is
     * passed tenth.
     */
    public final Provider<Executor> executorProvider;
    public final Provider<HomeAdapterWrapper> homeAdapterWrapperProvider;
    /**
     * homeCardSource holds a HomeCardProvider and nodeStateSource holds a NodeStateProvider; their
     * names lack the Provider suffix, but they are resolved like every other field.
     */
    public final Provider<HomeCardProvider> homeCardSource;
    public final Provider<HomeNodeStateFactory> homeNodeStateFactoryProvider;
    public final Provider<LirFeatureManager> lirFeatureManagerProvider;
    public final Provider<LirManager> lirManagerProvider;
    public final Provider<NodeHelper> nodeHelperProvider;
    public final Provider<NodeStateProvider> nodeStateSource;
    public final Provider<RegionIdentifierManager> regionIdentifierManagerProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    public final Provider<TileRingDelegate> tileRingDelegateProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;
    public final Provider<DcsConnectivityTracker> dcsConnectivityTrackerProvider;

    /**
     * Provider i becomes the i-th HomePresenter argument; for example, provider4 is the
     * HomeNodeStateFactory and provider14 the connectivity tracker. All fourteen type arguments
     * are distinct, so a misordered call fails to compile.
     */
    public HomePresenter_Factory(Provider<HomeAdapterWrapper> provider, Provider<NodeStateProvider> provider2, Provider<TileSchedulers> provider3, Provider<HomeNodeStateFactory> provider4, Provider<TileRingDelegate> provider5, Provider<HomeCardProvider> provider6, Provider<SubscriptionDelegate> provider7, Provider<LirManager> provider8, Provider<RegionIdentifierManager> provider9, Provider<Executor> provider10, Provider<NodeHelper> provider11, Provider<LirFeatureManager> provider12, Provider<BatteryRecoveryManager> provider13, Provider<DcsConnectivityTracker> provider14) {
        this.homeAdapterWrapperProvider = provider;
        this.nodeStateSource = provider2;
        this.tileSchedulersProvider = provider3;
        this.homeNodeStateFactoryProvider = provider4;
        this.tileRingDelegateProvider = provider5;
        this.homeCardSource = provider6;
        this.subscriptionDelegateProvider = provider7;
        this.lirManagerProvider = provider8;
        this.regionIdentifierManagerProvider = provider9;
        this.executorProvider = provider10;
        this.nodeHelperProvider = provider11;
        this.lirFeatureManagerProvider = provider12;
        this.batteryRecoveryManagerProvider = provider13;
        this.dcsConnectivityTrackerProvider = provider14;
    }

    /**
     * Same effect as the constructor, with the same fourteen providers in the same order.
     */
    public static HomePresenter_Factory create(Provider<HomeAdapterWrapper> provider, Provider<NodeStateProvider> provider2, Provider<TileSchedulers> provider3, Provider<HomeNodeStateFactory> provider4, Provider<TileRingDelegate> provider5, Provider<HomeCardProvider> provider6, Provider<SubscriptionDelegate> provider7, Provider<LirManager> provider8, Provider<RegionIdentifierManager> provider9, Provider<Executor> provider10, Provider<NodeHelper> provider11, Provider<LirFeatureManager> provider12, Provider<BatteryRecoveryManager> provider13, Provider<DcsConnectivityTracker> provider14) {
        return new HomePresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The HomeNodeStateFactory and the adapter wrapper come from their providers, so whether a
        // new presenter shares them with other presenters depends on how those providers are
        // bound; this method caches nothing.
        return new HomePresenter(this.homeAdapterWrapperProvider.get(), this.nodeStateSource.get(), this.tileSchedulersProvider.get(), this.homeNodeStateFactoryProvider.get(), this.tileRingDelegateProvider.get(), this.homeCardSource.get(), this.subscriptionDelegateProvider.get(), this.lirManagerProvider.get(), this.regionIdentifierManagerProvider.get(), this.executorProvider.get(), this.nodeHelperProvider.get(), this.lirFeatureManagerProvider.get(), this.batteryRecoveryManagerProvider.get(), this.dcsConnectivityTrackerProvider.get());
    }
}
