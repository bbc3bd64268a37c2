package com.garnoto.tile.permissions;

import android.location.LocationManager;
import android.os.PowerManager;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.location.AnalyticsLocationPermissionHelper;
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper;
import com.garnoto.tile.managers.NotificationInfoManager;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;

import javax.inject.Provider;

/**
 * Resolves all eight dependencies on every get() call, so each call yields a new logger. A single
 * shared instance can only come from scoping outside this class.
 */
public final class PermissionsLogger_Factory implements Provider {
  public final Provider<MetadataApi> metadataApiProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public final Provider<BleAccessHelper> bleAccessHelperProvider;

  public final Provider<AnalyticsLocationPermissionHelper> analyticsLocationPermissionHelperProvider;

  public final Provider<NotificationInfoManager> notificationInfoManagerProvider;

  public final Provider<PowerManager> powerManagerProvider;

  public final Provider<LocationManager> locationManagerProvider;

  public final Provider<ActivityRecognitionPermissionHelper> activityRecognitionPermissionHelperProvider;

  /**
   * The providers are stored as given, without null checks. A null provider only fails later, when
   * get() dereferences it.
   */
  public PermissionsLogger_Factory(Provider<MetadataApi> metadataApiProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<BleAccessHelper> bleAccessHelperProvider,
      Provider<AnalyticsLocationPermissionHelper> analyticsLocationPermissionHelperProvider,
      Provider<NotificationInfoManager> notificationInfoManagerProvider,
      Provider<PowerManager> powerManagerProvider, Provider<LocationManager> locationManagerProvider,
      Provider<ActivityRecognitionPermissionHelper> activityRecognitionPermissionHelperProvider) {
    this.metadataApiProvider = metadataApiProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.bleAccessHelperProvider = bleAccessHelperProvider;
    this.analyticsLocationPermissionHelperProvider = analyticsLocationPermissionHelperProvider;
    this.notificationInfoManagerProvider = notificationInfoManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.activityRecognitionPermissionHelperProvider = activityRecognitionPermissionHelperProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the PermissionsLogger constructor order. Each one has a distinct type, so
    // passing them in the wrong order fails to compile instead of wiring the wrong dependency.
    return new PermissionsLogger(metadataApiProvider.get(), persistenceDelegateProvider.get(), bleAccessHelperProvider.get(), analyticsLocationPermissionHelperProvider.get(), notificationInfoManagerProvider.get(), powerManagerProvider.get(), locationManagerProvider.get(), activityRecognitionPermissionHelperProvider.get());
  }
}
