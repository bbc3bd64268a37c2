/*
 * Supplies a BluetoothScanDelegate from BleModule, given a lazily resolved
 * ConnectAndScanCoordinator and an ImprovedBleRefactorFeatureManager. The coordinator is wrapped
 * with DoubleCheck.lazy, so it is fetched only when the delegate first calls get() on it, and that
 * single instance is reused. The feature manager is read eagerly on each call. Unlike the sibling
 * factories, this one does no null check on the module's result.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.ble.ImprovedBleRefactorFeatureManager;
import com.garnoto.tile.ble.improved.BluetoothScanDelegate;
import com.garnoto.tile.ble.improved.ConnectAndScanCoordinator;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleModule_ProvideBluetoothScanDelegateFactory implements Factory {
    private final BleModule module;
    private final Provider<ConnectAndScanCoordinator> connectAndScanCoordinatorProvider;
    private final Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider;

    @Override
    public Object get() {
        return provideBluetoothScanDelegate();
    }

    public BleModule_ProvideBluetoothScanDelegateFactory(BleModule module, Provider<ConnectAndScanCoordinator> connectAndScanCoordinatorProvider, Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider) {
        this.module = module;
        this.connectAndScanCoordinatorProvider = connectAndScanCoordinatorProvider;
        this.improvedBleRefactorFeatureManagerProvider = improvedBleRefactorFeatureManagerProvider;
    }

    public BluetoothScanDelegate provideBluetoothScanDelegate() {
        // The module's return value goes straight to the caller, so a null from
        // createBluetoothScanDelegate reaches whoever called get().
        return this.module.createBluetoothScanDelegate(DoubleCheck.lazy(this.connectAndScanCoordinatorProvider), this.improvedBleRefactorFeatureManagerProvider.get());
    }

    public static Factory<BluetoothScanDelegate> create(BleModule module, Provider<ConnectAndScanCoordinator> connectAndScanCoordinatorProvider, Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider) {
        return new BleModule_ProvideBluetoothScanDelegateFactory(module, connectAndScanCoordinatorProvider, improvedBleRefactorFeatureManagerProvider);
    }
}
