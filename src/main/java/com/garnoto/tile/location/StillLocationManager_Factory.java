/*
 * Assembles StillLocationManager from nine providers covering authentication, persistence, feature
 * flags, motion transitions, location listeners, power state, activity-recognition permission and
 * job scheduling. Three of them are built by factories in this package:
 * StillLocationPersistor_Factory, StillLocationFeatureManager_Factory and
 * StillLocationScanJob_Scheduler_Factory. StillLocationPersistor_Factory also needs a feature
 * manager and a PowerManager. Whether those match the objects passed here depends on how the
 * injected providers are scoped.
 */
package com.garnoto.tile.location;

import android.os.PowerManager;

import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper;
import com.garnoto.tile.location.motion.MotionTransitionClient;
import com.garnoto.tile.location.motion.MotionTransitionListeners;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class StillLocationManager_Factory implements Provider<StillLocationManager> {
  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  /**
   * StillLocationPersistor_Factory builds this from preferences, a DateProvider, a PowerManager
   * and the still-location feature manager.
   */
  public final Provider<StillLocationPersistor> persistorProvider;

  public final Provider<StillLocationFeatureManager> featureManagerProvider;

  public final Provider<MotionTransitionClient> motionTransitionClientProvider;

  public final Provider<MotionTransitionListeners> motionTransitionListenersProvider;

  public final Provider<LocationListeners> locationListenersProvider;

  /**
   * The same PowerManager type is also passed to StillLocationPersistor.
   */
  public final Provider<PowerManager> powerManagerProvider;

  public final Provider<ActivityRecognitionPermissionHelper> activityRecognitionPermissionHelperProvider;

  /**
   * Supplies the nested StillLocationScanJob.Scheduler, which
   * StillLocationScanJob_Scheduler_Factory builds from a JobManager.
   */
  public final Provider<StillLocationScanJob.Scheduler> schedulerProvider;

  public StillLocationManager_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<StillLocationPersistor> persistorProvider,
      Provider<StillLocationFeatureManager> featureManagerProvider,
      Provider<MotionTransitionClient> motionTransitionClientProvider,
      Provider<MotionTransitionListeners> motionTransitionListenersProvider,
      Provider<LocationListeners> locationListenersProvider,
      Provider<PowerManager> powerManagerProvider,
      Provider<ActivityRecognitionPermissionHelper> activityRecognitionPermissionHelperProvider,
      Provider<StillLocationScanJob.Scheduler> schedulerProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistorProvider = persistorProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.motionTransitionClientProvider = motionTransitionClientProvider;
    this.motionTransitionListenersProvider = motionTransitionListenersProvider;
    this.locationListenersProvider = locationListenersProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.activityRecognitionPermissionHelperProvider = activityRecognitionPermissionHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StillLocationManager get() {
    // All nine providers are resolved left to right on every call, and their order must match the
    // StillLocationManager constructor. Any provider that throws stops construction, and later
    // providers are not reached.
    return new StillLocationManager(authenticationDelegateProvider.get(), persistorProvider.get(), featureManagerProvider.get(), motionTransitionClientProvider.get(), motionTransitionListenersProvider.get(), locationListenersProvider.get(), powerManagerProvider.get(), activityRecognitionPermissionHelperProvider.get(), schedulerProvider.get());
  }
}
