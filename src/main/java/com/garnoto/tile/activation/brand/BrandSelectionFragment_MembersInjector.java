/*
 * Injects the brand selection fragment. It holds providers for the base fragment's handler, the
 * presenter and remote logging, and each injectMembers call fills the superclass field through the
 * base injector's helper before assigning the two fields of this class.
 */
package com.garnoto.tile.activation.brand;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandSelectionFragment_MembersInjector implements MembersInjector<BrandSelectionFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<BrandSelectionPresenter> presenterProvider;

  private final Provider<RemoteLogging> remoteLoggingProvider;

  public BrandSelectionFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<BrandSelectionPresenter> presenterProvider,
      Provider<RemoteLogging> remoteLoggingProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  public static MembersInjector<BrandSelectionFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<BrandSelectionPresenter> presenterProvider,
      Provider<RemoteLogging> remoteLoggingProvider) {
    return new BrandSelectionFragment_MembersInjector(synchronousHandlerProvider, presenterProvider, remoteLoggingProvider);
  }

  @Override
  public void injectMembers(BrandSelectionFragment instance) {
    // A null target fails with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The handler field belongs to the base fragment, so it is set through that class's injector
    // rather than directly.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    instance.presenter = presenterProvider.get();
    instance.remoteLogging = remoteLoggingProvider.get();
  }
}
