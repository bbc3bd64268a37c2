/*
 * Builds NuxPermissionsNavigator instances from a Context provider and a BluetoothAdapterHelper
 * provider, resolving both on every get() call.
 */
package com.garnoto.tile.nux.permissions;

import android.content.Context;

import com.pelsaza.android.ble.utils.BluetoothAdapterHelper;

import javax.inject.Provider;

public final class NuxPermissionsNavigator_Factory implements Provider {
    public final Provider<BluetoothAdapterHelper> bluetoothAdapterHelper;
    public final Provider<Context> context;

    /**
     * Context comes first in the parameters, though the bluetooth field is declared above it;
     * get() follows the parameter order, not the field order.
     */
    public NuxPermissionsNavigator_Factory(Provider<Context> provider, Provider<BluetoothAdapterHelper> provider2) {
        this.context = provider;
        this.bluetoothAdapterHelper = provider2;
    }

    @Override
    public Object get() {
        return new NuxPermissionsNavigator(this.context.get(), this.bluetoothAdapterHelper.get());
    }
}
