package com.garnoto.tile.leftbehind.separationalerts.ui;

import com.garnoto.tile.banners.bannerretrievers.MotionBannerRetriever;
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper;

import dagger.MembersInjector;

/**
 * Both fields are assigned directly without checks, so they must stay non-private, and a null
 * argument is stored as given.
 */
public final class SmartAlertsMotionFragment_MembersInjector implements MembersInjector<SmartAlertsMotionFragment> {
  public static void injectPermissionHelper(SmartAlertsMotionFragment instance,
      ActivityRecognitionPermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectMotionBannerRetriever(SmartAlertsMotionFragment instance,
      MotionBannerRetriever motionBannerRetriever) {
    instance.motionBannerRetriever = motionBannerRetriever;
  }
}
