/*
 * Gives a SeparationAlertConfigurationFragment that already exists its presenter. injectMembers
 * pulls one presenter from the stored provider and hands it to the static injectPresenter, which
 * writes the fragment's presenter field directly.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SeparationAlertConfigurationFragment_MembersInjector implements MembersInjector<SeparationAlertConfigurationFragment> {
  private final Provider<SeparationAlertConfigurationPresenter> presenterProvider;

  public SeparationAlertConfigurationFragment_MembersInjector(Provider<SeparationAlertConfigurationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SeparationAlertConfigurationFragment> create(Provider<SeparationAlertConfigurationPresenter> presenterProvider) {
    return new SeparationAlertConfigurationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SeparationAlertConfigurationFragment instance) {
    // The provider is asked again on every call. Injecting the same fragment twice overwrites the
    // field with whatever the second get() returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SeparationAlertConfigurationFragment instance,
      SeparationAlertConfigurationPresenter presenter) {
    instance.presenter = presenter;
  }
}
