/*
 * Produces an ObjectDetailsActivityPresenter from a String, a NodeCache, an Executor and a
 * FocusDelegate, fetching all four from their providers each time get() runs. It implements the
 * raw Provider type, so get() returns Object and callers must cast the result. The provider fields
 * are public and final.
 */
package com.garnoto.tile.peltedor;

import com.garnoto.tile.connect.FocusDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ObjectDetailsActivityPresenter_Factory implements Provider {
  public final Provider<String> stringProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<FocusDelegate> focusDelegateProvider;

  public ObjectDetailsActivityPresenter_Factory(Provider<String> stringProvider,
      Provider<NodeCache> nodeCacheProvider, Provider<Executor> executorProvider,
      Provider<FocusDelegate> focusDelegateProvider) {
    this.stringProvider = stringProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.executorProvider = executorProvider;
    this.focusDelegateProvider = focusDelegateProvider;
  }

  @Override
  public Object get() {
    return new ObjectDetailsActivityPresenter(stringProvider.get(), nodeCacheProvider.get(), executorProvider.get(), focusDelegateProvider.get());
  }
}
