/*
 * Builds a NuxPostActivationManager from eleven injected providers: the product catalog,
 * persistence, an executor, tiles, the node cache, reverse ring listeners, a synchronous handler,
 * true wireless assembly, a LirManager, schedulers and subscriptions. The constructor stores the
 * providers untouched. Each get() call resolves all eleven in constructor order and returns a new
 * manager. Unlike several sibling factories, this class has no static create method, so callers
 * use the constructor directly.
 */
package com.garnoto.tile.nux.postactivation;

import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.reversering.ReverseRingListeners;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.utils.SynchronousHandler;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NuxPostActivationManager_Factory implements Provider {
    public final Provider<Executor> executor;
    public final Provider<LirManager> lirManager;
    public final Provider<NodeCache> nodeCache;
    public final Provider<PersistenceDelegate> persistenceDelegate;
    public final Provider<ProductCatalog> productCatalog;
    public final Provider<ReverseRingListeners> reverseRingListeners;
    public final Provider<SubscriptionDelegate> subscriptionDelegate;
    public final Provider<SynchronousHandler> synchronousHandler;
    public final Provider<TileSchedulers> tileSchedulers;
    public final Provider<TilesDelegate> tilesDelegate;
    public final Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelper;

    /**
     * The eleven parameters are positional. For example, provider3 is the Executor and provider10
     * the TileSchedulers, and get() must pass them in those same third and tenth slots.
     */
    public NuxPostActivationManager_Factory(Provider<ProductCatalog> provider, Provider<PersistenceDelegate> provider2, Provider<Executor> provider3, Provider<TilesDelegate> provider4, Provider<NodeCache> provider5, Provider<ReverseRingListeners> provider6, Provider<SynchronousHandler> provider7, Provider<TrueWirelessAssemblyHelper> provider8, Provider<LirManager> provider9, Provider<TileSchedulers> provider10, Provider<SubscriptionDelegate> provider11) {
        this.productCatalog = provider;
        this.persistenceDelegate = provider2;
        this.executor = provider3;
        this.tilesDelegate = provider4;
        this.nodeCache = provider5;
        this.reverseRingListeners = provider6;
        this.synchronousHandler = provider7;
        this.trueWirelessAssemblyHelper = provider8;
        this.lirManager = provider9;
        this.tileSchedulers = provider10;
        this.subscriptionDelegate = provider11;
    }

    @Override
    public Object get() {
        // Each provider is resolved left to right as written. If one throws, the providers after
        // it are never called and no manager is built.
        return new NuxPostActivationManager(this.productCatalog.get(), this.persistenceDelegate.get(), this.executor.get(), this.tilesDelegate.get(), this.nodeCache.get(), this.reverseRingListeners.get(), this.synchronousHandler.get(), this.trueWirelessAssemblyHelper.get(), this.lirManager.get(), this.tileSchedulers.get(), this.subscriptionDelegate.get());
    }
}
