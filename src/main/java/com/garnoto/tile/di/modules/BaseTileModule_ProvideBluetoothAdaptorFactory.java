/*
 * Dagger factory for BluetoothAdapter. get returns BaseTileModule.provideBluetoothAdaptor() as is,
 * with no null check.
 */
package com.garnoto.tile.di.modules;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

public final class BaseTileModule_ProvideBluetoothAdaptorFactory implements Factory<BluetoothAdapter> {
    @Override
    public BluetoothAdapter get() {
        return provideBluetoothAdaptor();
    }

    public static BaseTileModule_ProvideBluetoothAdaptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BluetoothAdapter provideBluetoothAdaptor() {
        return BaseTileModule.provideBluetoothAdaptor();
    }

    /**
     * INSTANCE is built when this holder class is first used, so create needs no locking.
     */
    public static final class InstanceHolder {
        public static final BaseTileModule_ProvideBluetoothAdaptorFactory INSTANCE = new BaseTileModule_ProvideBluetoothAdaptorFactory();
    }
}
