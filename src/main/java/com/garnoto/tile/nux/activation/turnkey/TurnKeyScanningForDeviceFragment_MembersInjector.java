/*
 * Fills the presenter and Executor fields of a TurnKeyScanningForDeviceFragment. injectMembers
 * reads each of its two providers once and assigns the results through the static setters.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

public final class TurnKeyScanningForDeviceFragment_MembersInjector implements MembersInjector<TurnKeyScanningForDeviceFragment> {
  private final Provider<TurnKeyScanningForDevicePresenter> presenterProvider;
  private final Provider<Executor> executorProvider;

  public TurnKeyScanningForDeviceFragment_MembersInjector(Provider<TurnKeyScanningForDevicePresenter> presenterProvider, Provider<Executor> executorProvider) {
    this.presenterProvider = presenterProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<TurnKeyScanningForDeviceFragment> create(Provider<TurnKeyScanningForDevicePresenter> presenterProvider, Provider<Executor> executorProvider) {
    return new TurnKeyScanningForDeviceFragment_MembersInjector(presenterProvider, executorProvider);
  }

  /**
   * The presenter is set before the executor. If the executor provider fails, the presenter stays
   * assigned and the executor field is untouched.
   */
  @Override
  public void injectMembers(TurnKeyScanningForDeviceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectPresenter(TurnKeyScanningForDeviceFragment instance,
      TurnKeyScanningForDevicePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the Executor as given. How it runs tasks is decided by the implementation bound to the
   * provider.
   */
  public static void injectExecutor(TurnKeyScanningForDeviceFragment instance, Executor executor) {
    instance.executor = executor;
  }
}
