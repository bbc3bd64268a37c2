/*
 * Sets the single presenter field of a TurnKeySingleCompatibleDeviceFragment from one provider on
 * each injectMembers call.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Keeps only the presenter provider. With one dependency there is no injection order to preserve.
 */
public final class TurnKeySingleCompatibleDeviceFragment_MembersInjector implements MembersInjector<TurnKeySingleCompatibleDeviceFragment> {
  private final Provider<TurnKeySingleCompatibleDevicePresenter> presenterProvider;

  public TurnKeySingleCompatibleDeviceFragment_MembersInjector(Provider<TurnKeySingleCompatibleDevicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TurnKeySingleCompatibleDeviceFragment> create(Provider<TurnKeySingleCompatibleDevicePresenter> presenterProvider) {
    return new TurnKeySingleCompatibleDeviceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TurnKeySingleCompatibleDeviceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be assigned without an injector. The value is stored as given.
   */
  public static void injectPresenter(TurnKeySingleCompatibleDeviceFragment instance,
      TurnKeySingleCompatibleDevicePresenter presenter) {
    instance.presenter = presenter;
  }
}
