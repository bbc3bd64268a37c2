package com.garnoto.tile.smarthome.ui;

import dagger.MembersInjector;

public final class SmartHomeListFragment_MembersInjector implements MembersInjector<SmartHomeListFragment> {
  /**
   * Direct field write of the adapter, with no null check.
   */
  public static void injectAdapter(SmartHomeListFragment instance,
      SmartHomeHubListAdapter adapter) {
    instance.adapter = adapter;
  }
}
