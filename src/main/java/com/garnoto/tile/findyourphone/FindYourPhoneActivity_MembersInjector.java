package com.garnoto.tile.findyourphone;

import dagger.MembersInjector;

/**
 * Sets navController directly on the activity, so the field must stay non-private.
 */
public final class FindYourPhoneActivity_MembersInjector implements MembersInjector<FindYourPhoneActivity> {
  public static void injectNavController(FindYourPhoneActivity instance,
      FindYourPhoneNavController navController) {
    instance.navController = navController;
  }
}
