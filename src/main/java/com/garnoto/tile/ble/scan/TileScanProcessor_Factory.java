/*
 * Builds a TileScanProcessor for injection from ten providers. The constructor only stores them.
 * Each call to get() resolves every provider and passes the results positionally to a new
 * processor. TileSeenListeners appears twice, through two separate providers, so the order of
 * arguments matters beyond what type checking can catch.
 */
package com.garnoto.tile.ble.scan;

import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.pelsaza.android.ble.scan.ScanEventPublisher;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class TileScanProcessor_Factory implements Provider {
    public final Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider;
    public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;
    public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
    public final Provider<TileSeenListeners> tileSeenListenersProvider;
    public final Provider<PrivateIdFactory> privateIdFactoryProvider;
    public final Provider<ScanResultNotifier> scanResultNotifierProvider;
    /**
     * This provider has the same TileSeenListeners type as tileSeenListenersProvider. The first
     * fills the fourth constructor slot and this one fills the seventh.
     */
    public final Provider<TileSeenListeners> tileSeenListenersProvider2;
    public final Provider<TileSchedulers> tileSchedulersProvider;
    public final Provider<ScanEventPublisher> scanEventPublisherProvider;
    public final Provider<TileDeviceDb> tileDeviceDbProvider;

    /**
     * The two TileSeenListeners parameters share a type, so swapping them would still compile. The
     * assignments must keep each provider paired with the field that feeds its constructor slot.
     */
    public TileScanProcessor_Factory(Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TileSeenListeners> tileSeenListenersProvider, Provider<PrivateIdFactory> privateIdFactoryProvider, Provider<ScanResultNotifier> scanResultNotifierProvider, Provider<TileSeenListeners> tileSeenListenersProvider2, Provider<TileSchedulers> tileSchedulersProvider, Provider<ScanEventPublisher> scanEventPublisherProvider, Provider<TileDeviceDb> tileDeviceDbProvider) {
        this.partnerScannedDevicesCacheProvider = partnerScannedDevicesCacheProvider;
        this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        this.tileSeenListenersProvider = tileSeenListenersProvider;
        this.privateIdFactoryProvider = privateIdFactoryProvider;
        this.scanResultNotifierProvider = scanResultNotifierProvider;
        this.tileSeenListenersProvider2 = tileSeenListenersProvider2;
        this.tileSchedulersProvider = tileSchedulersProvider;
        this.scanEventPublisherProvider = scanEventPublisherProvider;
        this.tileDeviceDbProvider = tileDeviceDbProvider;
    }

    @Override
    public Object get() {
        // As a trace: partner cache, status manager, analytics delegate,
        // tileSeenListenersProvider, private ID factory, result notifier,
        // tileSeenListenersProvider2, schedulers, event publisher, device database. These become
        // constructor arguments one through ten. Each call yields a new processor.
        TileScanProcessor tileScanProcessor = new TileScanProcessor(this.partnerScannedDevicesCacheProvider.get(), this.bleControlStatusManagerProvider.get(), this.tileEventAnalyticsDelegateProvider.get(), this.tileSeenListenersProvider.get(), this.privateIdFactoryProvider.get(), this.scanResultNotifierProvider.get(), this.tileSeenListenersProvider2.get(), this.tileSchedulersProvider.get(), this.scanEventPublisherProvider.get(), this.tileDeviceDbProvider.get());
        return tileScanProcessor;
    }
}
