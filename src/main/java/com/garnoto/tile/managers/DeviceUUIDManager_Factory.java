/*
 * Creates a DeviceUUIDManager from persistence, file utilities, app policies, the app delegate, a
 * timeout and a clock. Every get() resolves all six providers again.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class DeviceUUIDManager_Factory implements Provider {
    public final Provider<AppPoliciesDelegate> appPoliciesDelegate;
    public final Provider<TileClock> dateProvider;
    public final Provider<FileUtilsDelegate> fileUtilsDelegate;
    public final Provider<PersistenceDelegate> persistenceDelegate;
    public final Provider<TileAppDelegate> tileAppDelegate;
    /**
     * The timeout is supplied through a boxed Long provider, but the manager receives it as a
     * primitive long.
     */
    public final Provider<Long> timeout;

    public DeviceUUIDManager_Factory(Provider<PersistenceDelegate> persistenceDelegate, Provider<FileUtilsDelegate> fileUtilsDelegate, Provider<AppPoliciesDelegate> appPoliciesDelegate, Provider<TileAppDelegate> tileAppDelegate, Provider<Long> timeout, Provider<TileClock> dateProvider) {
        this.persistenceDelegate = persistenceDelegate;
        this.fileUtilsDelegate = fileUtilsDelegate;
        this.appPoliciesDelegate = appPoliciesDelegate;
        this.tileAppDelegate = tileAppDelegate;
        this.timeout = timeout;
        this.dateProvider = dateProvider;
    }

    @Override
    public Object get() {
        // longValue() unboxes the timeout, so a provider that yields null would throw a
        // NullPointerException here before any manager is built.
        return new DeviceUUIDManager(this.persistenceDelegate.get(), this.fileUtilsDelegate.get(), this.appPoliciesDelegate.get(), this.tileAppDelegate.get(), this.timeout.get().longValue(), this.dateProvider.get());
    }
}
