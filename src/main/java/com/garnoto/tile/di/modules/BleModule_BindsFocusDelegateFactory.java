/*
 * Supplies a FocusDelegate that BleModule builds from a ConnectionLogicFeatureManager and two
 * deferred dependencies. On each get the feature manager is resolved at once, while FocusManager
 * and FocusEventBus are handed over as Lazy wrappers. Building the delegate therefore does not
 * itself create either of them.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.ble.FocusDelegate;
import com.garnoto.tile.ble.FocusManager;
import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.ble.connect.FocusEventBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleModule_BindsFocusDelegateFactory implements Factory<FocusDelegate> {
    public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;
    public final Provider<FocusEventBus> focusEventBusProvider;
    public final Provider<FocusManager> focusManagerProvider;

    /**
     * Provider order is the feature manager, then FocusManager, then FocusEventBus; this differs
     * from the field declaration order, so pass them by position as shown.
     */
    public BleModule_BindsFocusDelegateFactory(Provider<ConnectionLogicFeatureManager> provider, Provider<FocusManager> provider2, Provider<FocusEventBus> provider3) {
        this.connectionLogicFeatureManagerProvider = provider;
        this.focusManagerProvider = provider2;
        this.focusEventBusProvider = provider3;
    }

    public static FocusDelegate provideFocusDelegate(ConnectionLogicFeatureManager connectionLogicFeatureManager, Lazy<FocusManager> lazy, Lazy<FocusEventBus> lazy2) {
        FocusDelegate focusDelegate = BleModule.provideFocusDelegate(connectionLogicFeatureManager, lazy, lazy2);
        Preconditions.checkNotNull(focusDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return focusDelegate;
    }

    public static BleModule_BindsFocusDelegateFactory create(Provider<ConnectionLogicFeatureManager> provider, Provider<FocusManager> provider2, Provider<FocusEventBus> provider3) {
        return new BleModule_BindsFocusDelegateFactory(provider, provider2, provider3);
    }

    @Override // javax.inject.Provider
    public FocusDelegate get() {
        // DoubleCheck.lazy makes each Lazy call its provider at most once and cache the value. New
        // wrappers are made on every get, so that caching does not carry across calls.
        return provideFocusDelegate(this.connectionLogicFeatureManagerProvider.get(), DoubleCheck.lazy(this.focusManagerProvider), DoubleCheck.lazy(this.focusEventBusProvider));
    }
}
