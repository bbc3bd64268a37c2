/*
 * Fills the navController field of an existing SeparationAlertsActivity. create or the constructor
 * keeps a provider of SeparationAlertNavController; injectMembers fetches one controller from it
 * and passes it to the static injectNavController, which assigns it.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import javax.inject.Provider;
import com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavController;

import dagger.MembersInjector;

public final class SeparationAlertsActivity_MembersInjector implements MembersInjector<SeparationAlertsActivity> {
  private final Provider<SeparationAlertNavController> navControllerProvider;

  public SeparationAlertsActivity_MembersInjector(Provider<SeparationAlertNavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  public static MembersInjector<SeparationAlertsActivity> create(Provider<SeparationAlertNavController> navControllerProvider) {
    return new SeparationAlertsActivity_MembersInjector(navControllerProvider);
  }

  @Override
  public void injectMembers(SeparationAlertsActivity instance) {
    injectNavController(instance, navControllerProvider.get());
  }

  public static void injectNavController(SeparationAlertsActivity instance,
      SeparationAlertNavController navController) {
    // The controller is assigned as given, with no null check, so a null from the provider ends up
    // in the field.
    instance.navController = navController;
  }
}
