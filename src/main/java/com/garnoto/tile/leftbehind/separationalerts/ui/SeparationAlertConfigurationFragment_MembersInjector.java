package com.garnoto.tile.leftbehind.separationalerts.ui;

import dagger.MembersInjector;

/**
 * Assigns the presenter field directly, so that field must stay non-private in this package.
 */
public final class SeparationAlertConfigurationFragment_MembersInjector implements MembersInjector<SeparationAlertConfigurationFragment> {
  public static void injectPresenter(SeparationAlertConfigurationFragment instance,
      SeparationAlertConfigurationPresenter presenter) {
    instance.presenter = presenter;
  }
}
