package com.garnoto.tile.ble.gatt;

/**
 * The address a GATT event is logged under (app/dispatch/DispatchRunnable 3): the callback's MAC
 * address for its own tile id or address; any other key is its own address.
 */
public class BleAddressLookup {

    private final BaseBleGattCallback callback;

    public BleAddressLookup(BaseBleGattCallback callback) {
        this.callback = callback;
    }

    public String lookup(String key) {
        if (key != null && (key.equals(callback.tileId) || key.equals(callback.macAddress))) {
            return callback.macAddress;
        }
        return key;
    }
}
