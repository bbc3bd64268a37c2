package com.garnoto.tile.connect;

import android.bluetooth.BluetoothAdapter;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.gatt.TileConnectionClient;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

/**
 * Builds a new TileConnectionManager on every get() from six providers. One of them supplies
 * ConnectionPriorities, which itself needs ConnectableTiles.
 */
public final class TileConnectionManager_Factory implements Provider {
    public final Provider<BleAccessHelper> bleAccessHelper;
    public final Provider<BluetoothAdapter> bluetoothAdapter;
    public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManager;
    public final Provider<ConnectionPriorities> connectionPriorities;
    public final Provider<TileConnectionClient> tileConnectionClient;
    public final Provider<TileSchedulers> tileSchedulers;

    public TileConnectionManager_Factory(Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManager, Provider<ConnectionPriorities> connectionPriorities, Provider<TileConnectionClient> tileConnectionClient, Provider<BluetoothAdapter> bluetoothAdapter, Provider<TileSchedulers> tileSchedulers, Provider<BleAccessHelper> bleAccessHelper) {
        this.connectionLogicFeatureManager = connectionLogicFeatureManager;
        this.connectionPriorities = connectionPriorities;
        this.tileConnectionClient = tileConnectionClient;
        this.bluetoothAdapter = bluetoothAdapter;
        this.tileSchedulers = tileSchedulers;
        this.bleAccessHelper = bleAccessHelper;
    }

    @Override
    public Object get() {
        // Providers are read left to right, so bleAccessHelper is requested last, after the
        // Bluetooth adapter and the connection client have been obtained.
        return new TileConnectionManager(this.connectionLogicFeatureManager.get(), this.connectionPriorities.get(), this.tileConnectionClient.get(), this.bluetoothAdapter.get(), this.tileSchedulers.get(), this.bleAccessHelper.get());
    }
}
