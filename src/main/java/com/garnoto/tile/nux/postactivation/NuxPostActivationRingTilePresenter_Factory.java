/*
 * Assembles NuxPostActivationRingTilePresenter instances from sixteen injected providers. They
 * cover the Android context and Handler, the node and tile device caches, tiles and ring
 * delegates, BLE scanning and access, icons, the product catalog, an executor, a clock, true
 * wireless assembly, a ring tracker and focus handling. The constructor and create() store the
 * providers without resolving them. Each get() call resolves all sixteen left to right in
 * constructor order and passes them to a new presenter, so the factory itself keeps no presenter
 * between calls.
 */
package com.garnoto.tile.nux.postactivation;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.connect.FocusDelegate;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trackers.FindTileRingTracker;
import com.pelsaza.android.ble.scan.client.ScanClient;
import com.pelsaza.android.time.TileClock;
import com.garnoto.tile.tiledevice.TileDeviceCache;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers cast the result to the
 * presenter type.
 */
public final class NuxPostActivationRingTilePresenter_Factory implements Provider {
    public final Provider<BleAccessHelper> bleAccessHelper;
    public final Provider<Context> context;
    /**
     * Holds the TileClock provider, the twelfth constructor parameter and the twelfth argument in
     * get().
     */
    public final Provider<TileClock> dateProvider;
    /**
     * Declared out of alphabetical order, but wired as the sixteenth and last parameter.
     */
    public final Provider<TileDeviceCache> tileDeviceCache;
    public final Provider<Executor> executor;
    public final Provider<FindTileRingTracker> findTileRingTracker;
    public final Provider<FocusDelegate> focusDelegate;
    public final Provider<Handler> handler;
    public final Provider<NodeCache> nodeCache;
    public final Provider<NodeIconHelper> nodeIconHelper;
    public final Provider<ProductCatalog> productCatalog;
    public final Provider<ScanClient> scanClient;
    public final Provider<TileRingDelegate> tileRingDelegate;
    public final Provider<TilesDelegate> tilesDelegate;
    public final Provider<TilesListeners> tilesListeners;
    public final Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelper;

    /**
     * The sixteen parameters are positional, and their numbers map one to one onto presenter
     * arguments. For example, provider9 is the Executor and ends up as the ninth argument of the
     * presenter constructor.
     */
    public NuxPostActivationRingTilePresenter_Factory(Provider<Context> provider, Provider<NodeCache> provider2, Provider<TilesDelegate> provider3, Provider<TileRingDelegate> provider4, Provider<ScanClient> provider5, Provider<TilesListeners> provider6, Provider<NodeIconHelper> provider7, Provider<ProductCatalog> provider8, Provider<Executor> provider9, Provider<BleAccessHelper> provider10, Provider<Handler> provider11, Provider<TileClock> provider12, Provider<TrueWirelessAssemblyHelper> provider13, Provider<FindTileRingTracker> provider14, Provider<FocusDelegate> provider15, Provider<TileDeviceCache> provider16) {
        this.context = provider;
        this.nodeCache = provider2;
        this.tilesDelegate = provider3;
        this.tileRingDelegate = provider4;
        this.scanClient = provider5;
        this.tilesListeners = provider6;
        this.nodeIconHelper = provider7;
        this.productCatalog = provider8;
        this.executor = provider9;
        this.bleAccessHelper = provider10;
        this.handler = provider11;
        this.dateProvider = provider12;
        this.trueWirelessAssemblyHelper = provider13;
        this.findTileRingTracker = provider14;
        this.focusDelegate = provider15;
        this.tileDeviceCache = provider16;
    }

    /**
     * Thin static wrapper over the constructor that forwards all sixteen providers unchanged.
     */
    public static NuxPostActivationRingTilePresenter_Factory create(Provider<Context> provider, Provider<NodeCache> provider2, Provider<TilesDelegate> provider3, Provider<TileRingDelegate> provider4, Provider<ScanClient> provider5, Provider<TilesListeners> provider6, Provider<NodeIconHelper> provider7, Provider<ProductCatalog> provider8, Provider<Executor> provider9, Provider<BleAccessHelper> provider10, Provider<Handler> provider11, Provider<TileClock> provider12, Provider<TrueWirelessAssemblyHelper> provider13, Provider<FindTileRingTracker> provider14, Provider<FocusDelegate> provider15, Provider<TileDeviceCache> provider16) {
        return new NuxPostActivationRingTilePresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    @Override
    public Object get() {
        // This order must mirror the constructor exactly. If any provider throws, the later
        // providers are not called and no presenter is built.
        return new NuxPostActivationRingTilePresenter(this.context.get(), this.nodeCache.get(), this.tilesDelegate.get(), this.tileRingDelegate.get(), this.scanClient.get(), this.tilesListeners.get(), this.nodeIconHelper.get(), this.productCatalog.get(), this.executor.get(), this.bleAccessHelper.get(), this.handler.get(), this.dateProvider.get(), this.trueWirelessAssemblyHelper.get(), this.findTileRingTracker.get(), this.focusDelegate.get(), this.tileDeviceCache.get());
    }
}
