/*
 * Supplies ConnectionPriorities for injection, built from ConnectableTiles, the tile device
 * database, a clock, schedulers, BLE control status, proximity meter features and the partner
 * scanned-devices cache. This factory sits in a chain: TileConnectionManager_Factory takes a
 * ConnectionPriorities provider, and ConnectionPriorities in turn needs a ConnectableTiles, which
 * ConnectableTiles_Factory builds.
 */
package com.garnoto.tile.connect;

import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class ConnectionPriorities_Factory implements Provider {
    public final Provider<BleControlStatusManager> bleControlStatusManager;
    public final Provider<ConnectableTiles> connectableTiles;
    /**
     * Named dateProvider but typed as a TileClock provider, the same field name that
     * ConnectableTiles_Factory uses.
     */
    public final Provider<TileClock> dateProvider;
    public final Provider<PartnerScannedDevicesCache> partnerScannedDevicesCache;
    public final Provider<ProximityMeterFeatureManager> proximityMeterFeatureManager;
    public final Provider<TileDeviceDb> tileDeviceDb;
    public final Provider<TileSchedulers> tileSchedulers;

    public ConnectionPriorities_Factory(Provider<ConnectableTiles> connectableTiles, Provider<TileDeviceDb> tileDeviceDb, Provider<TileClock> dateProvider, Provider<TileSchedulers> tileSchedulers, Provider<BleControlStatusManager> bleControlStatusManager, Provider<ProximityMeterFeatureManager> proximityMeterFeatureManager, Provider<PartnerScannedDevicesCache> partnerScannedDevicesCache) {
        this.connectableTiles = connectableTiles;
        this.tileDeviceDb = tileDeviceDb;
        this.dateProvider = dateProvider;
        this.tileSchedulers = tileSchedulers;
        this.bleControlStatusManager = bleControlStatusManager;
        this.proximityMeterFeatureManager = proximityMeterFeatureManager;
        this.partnerScannedDevicesCache = partnerScannedDevicesCache;
    }

    @Override
    public Object get() {
        // Resolves all seven providers on each call in the constructor's order. If the
        // connectableTiles binding builds afresh, this first lookup constructs a new
        // ConnectableTiles with its nine dependencies.
        return new ConnectionPriorities(this.connectableTiles.get(), this.tileDeviceDb.get(), this.dateProvider.get(), this.tileSchedulers.get(), this.bleControlStatusManager.get(), this.proximityMeterFeatureManager.get(), this.partnerScannedDevicesCache.get());
    }
}
