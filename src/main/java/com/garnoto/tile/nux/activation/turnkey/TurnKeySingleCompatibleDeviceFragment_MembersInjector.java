package com.garnoto.tile.nux.activation.turnkey;

import dagger.MembersInjector;

/**
 * Only the presenter is set here; the fragment receives nothing else from this class.
 */
public final class TurnKeySingleCompatibleDeviceFragment_MembersInjector implements MembersInjector<TurnKeySingleCompatibleDeviceFragment> {
  public static void injectPresenter(TurnKeySingleCompatibleDeviceFragment instance,
      TurnKeySingleCompatibleDevicePresenter presenter) {
    instance.presenter = presenter;
  }
}
