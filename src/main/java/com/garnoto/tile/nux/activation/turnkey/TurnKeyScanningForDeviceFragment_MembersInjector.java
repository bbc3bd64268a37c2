package com.garnoto.tile.nux.activation.turnkey;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

public final class TurnKeyScanningForDeviceFragment_MembersInjector implements MembersInjector<TurnKeyScanningForDeviceFragment> {
  public static void injectPresenter(TurnKeyScanningForDeviceFragment instance,
      TurnKeyScanningForDevicePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The executor is stored as given; which thread runs its tasks depends on how it was built.
   */
  public static void injectExecutor(TurnKeyScanningForDeviceFragment instance, Executor executor) {
    instance.executor = executor;
  }
}
