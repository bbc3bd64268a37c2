/*
 * Creates ActivateTileConnectionManager objects on demand from eight injected providers:
 * connection-logic flags, the connection client, the Bluetooth adapter, scan events, BLE control
 * status, a Handler, remote logging and schedulers. The constructor only stores the providers, and
 * nothing is resolved until get(), which builds a fresh manager on each call.
 */
package com.garnoto.tile.connect;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.gatt.TileConnectionClient;
import com.pelsaza.android.ble.scan.ScanEvent;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public final class ActivateTileConnectionManager_Factory implements Provider {
    public final Provider<BleControlStatusManager> bleControlStatusManager;
    public final Provider<BluetoothAdapter> bluetoothAdapter;
    public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManager;
    public final Provider<Handler> handler;
    public final Provider<RemoteLogging> remoteLogging;
    /**
     * Doubly wrapped: the outer javax provider yields a second provider from the utils package.
     * That inner provider, not an Observable, is what the manager receives, so the manager can
     * obtain the scan stream later.
     */
    public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider;
    public final Provider<TileConnectionClient> tileConnectionClient;
    public final Provider<TileSchedulers> tileSchedulers;

    public ActivateTileConnectionManager_Factory(Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManager, Provider<TileConnectionClient> tileConnectionClient, Provider<BluetoothAdapter> bluetoothAdapter, Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider, Provider<BleControlStatusManager> bleControlStatusManager, Provider<Handler> handler, Provider<RemoteLogging> remoteLogging, Provider<TileSchedulers> tileSchedulers) {
        this.connectionLogicFeatureManager = connectionLogicFeatureManager;
        this.tileConnectionClient = tileConnectionClient;
        this.bluetoothAdapter = bluetoothAdapter;
        this.scanEventsProvider = scanEventsProvider;
        this.bleControlStatusManager = bleControlStatusManager;
        this.handler = handler;
        this.remoteLogging = remoteLogging;
        this.tileSchedulers = tileSchedulers;
    }

    @Override
    public Object get() {
        // Arguments are positional, so their order follows the constructor parameters above rather
        // than the alphabetical field order; reordering either side changes which dependency lands
        // where.
        return new ActivateTileConnectionManager(this.connectionLogicFeatureManager.get(), this.tileConnectionClient.get(), this.bluetoothAdapter.get(), this.scanEventsProvider.get(), this.bleControlStatusManager.get(), this.handler.get(), this.remoteLogging.get(), this.tileSchedulers.get());
    }
}
