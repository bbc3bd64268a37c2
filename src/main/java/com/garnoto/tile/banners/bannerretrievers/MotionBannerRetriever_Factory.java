/*
 * Wires a MotionBannerRetriever to the activity-recognition permission helper and the smart-alert
 * improvements feature manager, both supplied lazily through providers.
 */
package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.leftbehind.common.SmartAlertImprovementsFeatureManager;
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper;

import javax.inject.Provider;

public final class MotionBannerRetriever_Factory implements Provider {
  public final Provider<ActivityRecognitionPermissionHelper> activityRecognitionPermissionHelper;
  public final Provider<SmartAlertImprovementsFeatureManager> smartAlertImprovementsFeatureManager;

  /**
   * Stores the two providers as public final fields, so they are fixed after construction but
   * readable from outside the factory.
   */
  public MotionBannerRetriever_Factory(
      Provider<ActivityRecognitionPermissionHelper> activityRecognitionPermissionHelper,
      Provider<SmartAlertImprovementsFeatureManager> smartAlertImprovementsFeatureManager) {
    this.activityRecognitionPermissionHelper = activityRecognitionPermissionHelper;
    this.smartAlertImprovementsFeatureManager = smartAlertImprovementsFeatureManager;
  }

  @Override
  public Object get() {
    // Builds a fresh retriever on each call from whatever the providers return at that moment.
    return new MotionBannerRetriever(activityRecognitionPermissionHelper.get(),
        smartAlertImprovementsFeatureManager.get());
  }
}
