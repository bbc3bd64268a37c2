/*
 * Fills the fragment's injected fields from three providers. The base fragment's synchronous
 * handler goes through BaseFragment_MembersInjector, then the presenter and the share helper are
 * set directly.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileSubscribersFragment_MembersInjector implements MembersInjector<TileSubscribersFragment> {
  private final Provider<SynchronousHandler> synchronousHandler;
  private final Provider<TileSubscribersPresenter> presenterProvider;
  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;

  public TileSubscribersFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandler,
      Provider<TileSubscribersPresenter> presenterProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    this.synchronousHandler = synchronousHandler;
    this.presenterProvider = presenterProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
  }

  /**
   * A static entry point that only wraps the three providers in a new injector.
   */
  public static MembersInjector<TileSubscribersFragment> create(
      Provider<SynchronousHandler> synchronousHandler,
      Provider<TileSubscribersPresenter> presenterProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    return new TileSubscribersFragment_MembersInjector(
        synchronousHandler, presenterProvider, shareLaunchHelperProvider);
  }

  @Override
  public void injectMembers(TileSubscribersFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandler);
    // Each injection calls get() again, so whether two fragments share one presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.shareLaunchHelper = shareLaunchHelperProvider.get();
  }

}
