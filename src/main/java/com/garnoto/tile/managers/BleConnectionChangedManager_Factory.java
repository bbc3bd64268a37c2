/*
 * Creates a BleConnectionChangedManager around a BleAccessHelper. It calls the helper's provider
 * on every get() and returns a new manager each time.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.ble.BleAccessHelper;

import javax.inject.Provider;

public final class BleConnectionChangedManager_Factory implements Provider {
    public final Provider<BleAccessHelper> bleAccessHelper;

    public BleConnectionChangedManager_Factory(Provider<BleAccessHelper> bleAccessHelper) {
        this.bleAccessHelper = bleAccessHelper;
    }

    @Override
    public Object get() {
        return new BleConnectionChangedManager(this.bleAccessHelper.get());
    }
}
