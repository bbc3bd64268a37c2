/*
 * Assembles TileConnectionManager, which draws on a connection client, the Bluetooth adapter, a
 * BLE access helper, the tile database, a clock, app-state tracking, connection-change
 * notifications and the connection-logic feature flags. The factory keeps only the providers
 * handed to its constructor and defers every lookup to get(), so creating the factory has no
 * effect on those dependencies.
 */
package com.garnoto.tile.connect;

import android.bluetooth.BluetoothAdapter;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.gatt.TileConnectionClient;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

/**
 * Builds a new TileConnectionManager on every get() from ten providers. One of them supplies
 * ConnectionPriorities, which itself needs ConnectableTiles.
 */
public final class TileConnectionManager_Factory implements Provider {
    public final Provider<BleAccessHelper> bleAccessHelper;
    public final Provider<BluetoothAdapter> bluetoothAdapter;
    public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManager;
    /**
     * Resolved second in get(); if its binding builds a new ConnectionPriorities, that work
     * happens before the connection client and the Bluetooth adapter are requested.
     */
    public final Provider<ConnectionPriorities> connectionPriorities;
    public final Provider<TileConnectionClient> tileConnectionClient;
    public final Provider<TileSchedulers> tileSchedulers;
    public final Provider<TileDb> tileDb;
    public final Provider<TileClock> tileClock;
    public final Provider<AppStateTrackerDelegate> appStateTrackerDelegate;
    public final Provider<BleConnectionChangedManager> bleConnectionChangedManager;

    /**
     * Parameter order here differs from the field order above; each assignment maps a parameter to
     * its same-named field, and get() passes the values back out in this parameter order.
     */
    public TileConnectionManager_Factory(Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManager, Provider<ConnectionPriorities> connectionPriorities, Provider<TileConnectionClient> tileConnectionClient, Provider<BluetoothAdapter> bluetoothAdapter, Provider<TileSchedulers> tileSchedulers, Provider<BleAccessHelper> bleAccessHelper, Provider<TileDb> tileDb, Provider<TileClock> tileClock, Provider<AppStateTrackerDelegate> appStateTrackerDelegate, Provider<BleConnectionChangedManager> bleConnectionChangedManager) {
        this.connectionLogicFeatureManager = connectionLogicFeatureManager;
        this.connectionPriorities = connectionPriorities;
        this.tileConnectionClient = tileConnectionClient;
        this.bluetoothAdapter = bluetoothAdapter;
        this.tileSchedulers = tileSchedulers;
        this.bleAccessHelper = bleAccessHelper;
        this.tileDb = tileDb;
        this.tileClock = tileClock;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
        this.bleConnectionChangedManager = bleConnectionChangedManager;
    }

    /**
     * Returns a new TileConnectionManager on each call; the result is typed Object because the
     * class implements the raw Provider interface.
     */
    @Override
    public Object get() {
        // Providers are read left to right, so bleConnectionChangedManager is requested last.
        return new TileConnectionManager(this.connectionLogicFeatureManager.get(), this.connectionPriorities.get(), this.tileConnectionClient.get(), this.bluetoothAdapter.get(), this.tileSchedulers.get(), this.bleAccessHelper.get(), this.tileDb.get(), this.tileClock.get(), this.appStateTrackerDelegate.get(), this.bleConnectionChangedManager.get());
    }
}
