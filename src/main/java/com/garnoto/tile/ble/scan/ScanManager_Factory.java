/*
 * Builds a ScanManager for dependency injection from nine providers. The constructor only stores
 * the providers. Each call to get() resolves all nine, in the order the ScanManager constructor
 * declares them, and returns a new manager. Nothing is cached in this factory, so repeated get()
 * calls produce distinct ScanManager objects.
 */
package com.garnoto.tile.ble.scan;

import com.garnoto.tile.ble.BleControlDelegate;
import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.pelsaza.android.ble.scan.client.ScanClient;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.tag.TagManagerImpl;
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier;
import com.pelsaza.core.permissions.location.LocationPermissionNotifier;

import javax.inject.Provider;

public final class ScanManager_Factory implements Provider {
    public final Provider<ScanClient> scanClientProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<LocationConnectionChangedManager> locationConnectionChangedManagerProvider;
    public final Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider;
    public final Provider<LocationListeners> locationListenersProvider;
    public final Provider<BleControlDelegate> bleControlDelegateProvider;
    /**
     * This field is typed as the concrete TagManagerImpl, so the binding that supplies it must
     * provide that class and not only an interface it implements.
     */
    public final Provider<TagManagerImpl> tagManagerProvider;
    /**
     * The nearby-devices permission notifier and the location permission notifier are kept as
     * separate providers. They fill the last two constructor slots, nearby first.
     */
    public final Provider<NearbyPermissionChangeNotifier> nearbyPermissionNotifierProvider;
    public final Provider<LocationPermissionNotifier> locationPermissionNotifierProvider;

    /**
     * Only the providers are stored here. No dependency is created until get() is called.
     */
    public ScanManager_Factory(Provider<ScanClient> scanClientProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<LocationConnectionChangedManager> locationConnectionChangedManagerProvider, Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider, Provider<LocationListeners> locationListenersProvider, Provider<BleControlDelegate> bleControlDelegateProvider, Provider<TagManagerImpl> tagManagerProvider, Provider<NearbyPermissionChangeNotifier> nearbyPermissionNotifierProvider, Provider<LocationPermissionNotifier> locationPermissionNotifierProvider) {
        this.scanClientProvider = scanClientProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.locationConnectionChangedManagerProvider = locationConnectionChangedManagerProvider;
        this.bleConnectionChangedManagerProvider = bleConnectionChangedManagerProvider;
        this.locationListenersProvider = locationListenersProvider;
        this.bleControlDelegateProvider = bleControlDelegateProvider;
        this.tagManagerProvider = tagManagerProvider;
        this.nearbyPermissionNotifierProvider = nearbyPermissionNotifierProvider;
        this.locationPermissionNotifierProvider = locationPermissionNotifierProvider;
    }

    @Override
    public Object get() {
        // All nine dependencies are resolved eagerly, with no Lazy wrapper. Every provider's get()
        // therefore runs once per call, including for objects the manager may not touch until
        // later.
        ScanManager scanManager = new ScanManager(this.scanClientProvider.get(), this.authenticationDelegateProvider.get(), this.locationConnectionChangedManagerProvider.get(), this.bleConnectionChangedManagerProvider.get(), this.locationListenersProvider.get(), this.bleControlDelegateProvider.get(), this.tagManagerProvider.get(), this.nearbyPermissionNotifierProvider.get(), this.locationPermissionNotifierProvider.get());
        return scanManager;
    }
}
