/*
 * Gives an existing FindYourPhoneActivity its FindYourPhoneNavController through Dagger's
 * members-injection contract. The stored provider is asked each time injectMembers runs, and the
 * result goes directly into the activity's field.
 */
package com.garnoto.tile.findyourphone;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FindYourPhoneActivity_MembersInjector implements MembersInjector<FindYourPhoneActivity> {
  private final Provider<FindYourPhoneNavController> navControllerProvider;

  public FindYourPhoneActivity_MembersInjector(Provider<FindYourPhoneNavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  public static MembersInjector<FindYourPhoneActivity> create(Provider<FindYourPhoneNavController> navControllerProvider) {
    return new FindYourPhoneActivity_MembersInjector(navControllerProvider);
  }

  @Override
  public void injectMembers(FindYourPhoneActivity instance) {
    // Whether a second injection gets the same controller depends only on how the provider is
    // bound.
    injectNavController(instance, navControllerProvider.get());
  }

  public static void injectNavController(FindYourPhoneActivity instance,
      FindYourPhoneNavController navController) {
    instance.navController = navController;
  }
}
