/*
 * Sets the presenter field of an existing SmartHomeDetailFragment, taking one value from the
 * stored Provider on each injectMembers call.
 */
package com.garnoto.tile.smarthome.ui;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SmartHomeDetailFragment_MembersInjector implements MembersInjector<SmartHomeDetailFragment> {
  private final Provider<SmartHomeDetailPresenter> presenterProvider;

  public SmartHomeDetailFragment_MembersInjector(Provider<SmartHomeDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SmartHomeDetailFragment> create(Provider<SmartHomeDetailPresenter> presenterProvider) {
    return new SmartHomeDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SmartHomeDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly and replaces any earlier presenter, so the field must be reachable
   * from this package.
   */
  public static void injectPresenter(SmartHomeDetailFragment instance,
      SmartHomeDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
