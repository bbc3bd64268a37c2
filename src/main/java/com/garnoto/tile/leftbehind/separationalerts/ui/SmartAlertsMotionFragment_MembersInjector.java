/*
 * Gives a SmartAlertsMotionFragment its ActivityRecognitionPermissionHelper and
 * MotionBannerRetriever. The two providers passed to create or the constructor are kept unchanged.
 * injectMembers takes one object from each and routes it through the matching static setter, which
 * writes the fragment's field.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import javax.inject.Provider;
import com.garnoto.tile.banners.bannerretrievers.MotionBannerRetriever;
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper;

import dagger.MembersInjector;

public final class SmartAlertsMotionFragment_MembersInjector implements MembersInjector<SmartAlertsMotionFragment> {
  /**
   * Both providers are final and set only by the constructor, so one injector always draws from
   * the same pair of sources.
   */
  private final Provider<ActivityRecognitionPermissionHelper> permissionHelperProvider;
  private final Provider<MotionBannerRetriever> motionBannerRetrieverProvider;

  public SmartAlertsMotionFragment_MembersInjector(Provider<ActivityRecognitionPermissionHelper> permissionHelperProvider, Provider<MotionBannerRetriever> motionBannerRetrieverProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.motionBannerRetrieverProvider = motionBannerRetrieverProvider;
  }

  public static MembersInjector<SmartAlertsMotionFragment> create(Provider<ActivityRecognitionPermissionHelper> permissionHelperProvider, Provider<MotionBannerRetriever> motionBannerRetrieverProvider) {
    return new SmartAlertsMotionFragment_MembersInjector(permissionHelperProvider, motionBannerRetrieverProvider);
  }

  @Override
  public void injectMembers(SmartAlertsMotionFragment instance) {
    // The helper comes before the retriever. A failure in the retriever's provider happens after
    // the helper field has already been replaced.
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectMotionBannerRetriever(instance, motionBannerRetrieverProvider.get());
  }

  public static void injectPermissionHelper(SmartAlertsMotionFragment instance,
      ActivityRecognitionPermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectMotionBannerRetriever(SmartAlertsMotionFragment instance,
      MotionBannerRetriever motionBannerRetriever) {
    instance.motionBannerRetriever = motionBannerRetriever;
  }
}
