package com.garnoto.tile.leftbehind.separationalerts.ui;

import com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavController;

import dagger.MembersInjector;

/**
 * Writes navController straight into the field with no null check, so whatever is passed is
 * stored.
 */
public final class SeparationAlertsActivity_MembersInjector implements MembersInjector<SeparationAlertsActivity> {
  public static void injectNavController(SeparationAlertsActivity instance,
      SeparationAlertNavController navController) {
    instance.navController = navController;
  }
}
