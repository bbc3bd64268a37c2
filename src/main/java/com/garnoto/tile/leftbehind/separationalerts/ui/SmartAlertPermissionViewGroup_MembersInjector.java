/*
 * Sets two fields of a SmartAlertPermissionViewGroup, its ActivityRecognitionPermissionHelper and
 * its presenter, from two providers held since construction. injectMembers fetches and assigns
 * them one after the other. The two static inject methods let a caller set either field alone.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import javax.inject.Provider;
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper;

import dagger.MembersInjector;

public final class SmartAlertPermissionViewGroup_MembersInjector implements MembersInjector<SmartAlertPermissionViewGroup> {
  private final Provider<ActivityRecognitionPermissionHelper> permissionHelperProvider;
  private final Provider<SmartAlertPermissionsPresenter> presenterProvider;

  public SmartAlertPermissionViewGroup_MembersInjector(Provider<ActivityRecognitionPermissionHelper> permissionHelperProvider, Provider<SmartAlertPermissionsPresenter> presenterProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SmartAlertPermissionViewGroup> create(Provider<ActivityRecognitionPermissionHelper> permissionHelperProvider, Provider<SmartAlertPermissionsPresenter> presenterProvider) {
    return new SmartAlertPermissionViewGroup_MembersInjector(permissionHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SmartAlertPermissionViewGroup instance) {
    // Each call asks both providers again. The helper is fetched and stored before the presenter
    // is fetched, so if the presenter provider throws, the view group keeps the new helper but not
    // a new presenter.
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPermissionHelper(SmartAlertPermissionViewGroup instance,
      ActivityRecognitionPermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectPresenter(SmartAlertPermissionViewGroup instance,
      SmartAlertPermissionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
