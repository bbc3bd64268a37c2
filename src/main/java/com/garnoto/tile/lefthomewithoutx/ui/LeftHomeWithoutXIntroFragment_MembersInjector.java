/*
 * Fills an intro fragment's injected fields from four providers that the injector holds from
 * construction onward. The synchronous handler goes through the BaseFragment helper, while the nav
 * presenter, logger and feature manager are resolved with get() and written directly. create
 * builds the injector, and injectMembers casts its argument and delegates to injectFragment, which
 * rejects null.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXFeatureManager;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXLogger;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftHomeWithoutXIntroFragment_MembersInjector implements MembersInjector {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<SmartAlertNavPresenter> smartAlertNavPresenterProvider;

  private final Provider<LeftHomeWithoutXLogger> leftHomeWithoutXLoggerProvider;

  private final Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider;

  @Override
  public void injectMembers(Object o) {
    injectFragment((LeftHomeWithoutXIntroFragment) o);
  }

  public LeftHomeWithoutXIntroFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<SmartAlertNavPresenter> smartAlertNavPresenterProvider,
      Provider<LeftHomeWithoutXLogger> leftHomeWithoutXLoggerProvider,
      Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.smartAlertNavPresenterProvider = smartAlertNavPresenterProvider;
    this.leftHomeWithoutXLoggerProvider = leftHomeWithoutXLoggerProvider;
    this.leftHomeWithoutXFeatureManagerProvider = leftHomeWithoutXFeatureManagerProvider;
  }

  public static MembersInjector<LeftHomeWithoutXIntroFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<SmartAlertNavPresenter> smartAlertNavPresenterProvider,
      Provider<LeftHomeWithoutXLogger> leftHomeWithoutXLoggerProvider,
      Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider) {
    return new LeftHomeWithoutXIntroFragment_MembersInjector(synchronousHandlerProvider, smartAlertNavPresenterProvider, leftHomeWithoutXLoggerProvider, leftHomeWithoutXFeatureManagerProvider);
  }

  /**
   * The fragment reads navPresenter and featureManager in initialize right after its inject call
   * in onCreateView, so these assignments must finish before that point. A provider that throws
   * leaves the later fields unset.
   */
  public void injectFragment(LeftHomeWithoutXIntroFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    // Each get() result is stored once, so a later change in what the provider returns reaches
    // this fragment only when it is injected again.
    instance.navPresenter = smartAlertNavPresenterProvider.get();
    instance.logger = leftHomeWithoutXLoggerProvider.get();
    instance.featureManager = leftHomeWithoutXFeatureManagerProvider.get();
  }
}
