package com.garnoto.tile.smarthome.ui;

import dagger.MembersInjector;

public final class SmartHomeDetailFragment_MembersInjector implements MembersInjector<SmartHomeDetailFragment> {
  /**
   * Direct field write that replaces any presenter already set.
   */
  public static void injectPresenter(SmartHomeDetailFragment instance,
      SmartHomeDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
