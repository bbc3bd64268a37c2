/*
 * Fills the trusted-place fragment's presenter fields from Dagger providers. The constructor and
 * create only store the three providers. injectMembers hands the synchronous-handler provider to
 * the base fragment's injector, then fetches each presenter with get and assigns it. Both
 * presenter fields stay null until this has run.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftHomeWithoutXTrustedPlaceFragment_MembersInjector implements MembersInjector<LeftHomeWithoutXTrustedPlaceFragment> {
  private final Provider<SynchronousHandler> synchronousHandler;
  private final Provider<TrustedPlacePresenter> trustedPlacePresenter;
  private final Provider<SmartAlertNavPresenter> smartAlertNavPresenter;

  public LeftHomeWithoutXTrustedPlaceFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandler,
      Provider<TrustedPlacePresenter> trustedPlacePresenter,
      Provider<SmartAlertNavPresenter> smartAlertNavPresenter) {
    this.synchronousHandler = synchronousHandler;
    this.trustedPlacePresenter = trustedPlacePresenter;
    this.smartAlertNavPresenter = smartAlertNavPresenter;
  }

  public static MembersInjector<LeftHomeWithoutXTrustedPlaceFragment> create(
      Provider<SynchronousHandler> synchronousHandler,
      Provider<TrustedPlacePresenter> trustedPlacePresenter,
      Provider<SmartAlertNavPresenter> smartAlertNavPresenter) {
    return new LeftHomeWithoutXTrustedPlaceFragment_MembersInjector(
        synchronousHandler, trustedPlacePresenter, smartAlertNavPresenter);
  }

  @Override
  public void injectMembers(LeftHomeWithoutXTrustedPlaceFragment instance) {
    // A null fragment fails immediately with a message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first; the base injector receives the provider, not a fetched value.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandler);
    // get runs once per injection; whether that yields a shared instance depends on the provider's
    // scope.
    instance.trustedPlacePresenter = trustedPlacePresenter.get();
    instance.smartAlertNavPresenter = smartAlertNavPresenter.get();
  }
}
