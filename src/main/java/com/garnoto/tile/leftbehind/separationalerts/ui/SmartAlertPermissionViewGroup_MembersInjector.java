package com.garnoto.tile.leftbehind.separationalerts.ui;

import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper;

import dagger.MembersInjector;

/**
 * Each method writes one field directly. The two are independent and may run in either order.
 */
public final class SmartAlertPermissionViewGroup_MembersInjector implements MembersInjector<SmartAlertPermissionViewGroup> {
  public static void injectPermissionHelper(SmartAlertPermissionViewGroup instance,
      ActivityRecognitionPermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectPresenter(SmartAlertPermissionViewGroup instance,
      SmartAlertPermissionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
