/*
 * Builds PermissionsLogger objects for injection from eight providers. These cover a metadata API,
 * a persistence manager, Bluetooth access, Bluetooth and location permission analytics helpers,
 * notification info, and the platform power and location services. The constructor stores the
 * providers in final fields. get() then reads each one in turn and hands the results straight to
 * the logger's constructor.
 */
package com.garnoto.tile.permissions;

import android.location.LocationManager;
import android.os.PowerManager;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.managers.NotificationInfoManager;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper;
import com.pelsaza.core.permissions.location.AnalyticsLocationPermissionHelper;

import javax.inject.Provider;

/**
 * Builds a new PermissionsLogger on every get(), passing the providers' values in constructor order.
 */
public final class PermissionsLogger_Factory implements Provider {
  public final Provider<MetadataApi> metadataApiProvider;

  public final Provider<PersistenceManager> persistenceManagerProvider;

  public final Provider<BleAccessHelper> bleAccessHelperProvider;

  public final Provider<AnalyticsBluetoothPermissionHelper> analyticsBluetoothPermissionHelperProvider;

  public final Provider<AnalyticsLocationPermissionHelper> analyticsLocationPermissionHelperProvider;

  public final Provider<NotificationInfoManager> notificationInfoManagerProvider;

  /**
   * The last two providers yield Android system service types, PowerManager and LocationManager,
   * rather than app classes.
   */
  public final Provider<PowerManager> powerManagerProvider;

  public final Provider<LocationManager> locationManagerProvider;

  /**
   * Parameters are stored unchanged and nothing is resolved here, so each provider's get() runs
   * only when this factory's get() runs.
   */
  public PermissionsLogger_Factory(Provider<MetadataApi> metadataApiProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<BleAccessHelper> bleAccessHelperProvider,
      Provider<AnalyticsBluetoothPermissionHelper> analyticsBluetoothPermissionHelperProvider,
      Provider<AnalyticsLocationPermissionHelper> analyticsLocationPermissionHelperProvider,
      Provider<NotificationInfoManager> notificationInfoManagerProvider,
      Provider<PowerManager> powerManagerProvider, Provider<LocationManager> locationManagerProvider) {
    this.metadataApiProvider = metadataApiProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.bleAccessHelperProvider = bleAccessHelperProvider;
    this.analyticsBluetoothPermissionHelperProvider = analyticsBluetoothPermissionHelperProvider;
    this.analyticsLocationPermissionHelperProvider = analyticsLocationPermissionHelperProvider;
    this.notificationInfoManagerProvider = notificationInfoManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so metadataApiProvider is resolved first and
    // locationManagerProvider last. If any provider throws, no logger is created and the providers
    // after it are not called.
    return new PermissionsLogger(metadataApiProvider.get(), persistenceManagerProvider.get(), bleAccessHelperProvider.get(), analyticsBluetoothPermissionHelperProvider.get(), analyticsLocationPermissionHelperProvider.get(), notificationInfoManagerProvider.get(), powerManagerProvider.get(), locationManagerProvider.get());
  }
}
