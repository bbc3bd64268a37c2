/*
 * Supplies the system BluetoothManager through Dagger's Factory interface. get reads a Context
 * from the provider and calls UserModule.getBluetoothManager, which looks up the Bluetooth system
 * service. If the lookup returns null, checkNotNull throws a NullPointerException instead of
 * handing out null.
 */
package com.garnoto.tile.di.modules;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideBluetoothManagerFactory implements Factory<BluetoothManager> {
    public final Provider<Context> contextProvider;

    public UserModule_ProvideBluetoothManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public BluetoothManager get() {
        return provideBluetoothManager(this.contextProvider.get());
    }

    public static UserModule_ProvideBluetoothManagerFactory create(Provider<Context> provider) {
        return new UserModule_ProvideBluetoothManagerFactory(provider);
    }

    public static BluetoothManager provideBluetoothManager(Context context) {
        BluetoothManager bluetoothManager = UserModule.getBluetoothManager(context);
        Preconditions.checkNotNull(bluetoothManager, "Cannot return null from a non-@Nullable @Provides method");
        return bluetoothManager;
    }
}
