/*
 * Sets the hub list adapter of an existing SmartHomeListFragment, taking one value from the stored
 * Provider on each injectMembers call.
 */
package com.garnoto.tile.smarthome.ui;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SmartHomeListFragment_MembersInjector implements MembersInjector<SmartHomeListFragment> {
  private final Provider<SmartHomeHubListAdapter> adapterProvider;

  public SmartHomeListFragment_MembersInjector(Provider<SmartHomeHubListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SmartHomeListFragment> create(Provider<SmartHomeHubListAdapter> adapterProvider) {
    return new SmartHomeListFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SmartHomeListFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The parameter is named adapter, but the field written is hubListAdapter, and that field must
   * be visible within this package.
   */
  public static void injectAdapter(SmartHomeListFragment instance,
      SmartHomeHubListAdapter adapter) {
    instance.hubListAdapter = adapter;
  }
}
