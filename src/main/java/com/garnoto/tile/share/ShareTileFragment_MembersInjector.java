/*
 * Dagger members injector for ShareTileFragment. It fills the handler declared by the base
 * fragment through BaseFragment_MembersInjector, then sets the presenter field from its provider.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareTileFragment_MembersInjector implements MembersInjector<ShareTileFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<ShareTilePresenter> presenterProvider;

  public ShareTileFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<ShareTilePresenter> presenterProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareTileFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<ShareTilePresenter> presenterProvider) {
    return new ShareTileFragment_MembersInjector(synchronousHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShareTileFragment instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, by delegating to the base class's injector with the
    // provider itself.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    // Each injection asks the provider again, so its scope decides whether fragments share one
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
