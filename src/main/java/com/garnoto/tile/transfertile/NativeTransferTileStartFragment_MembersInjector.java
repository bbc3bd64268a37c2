/*
 * Implements Dagger's MembersInjector for the start fragment, holding one Provider per dependency:
 * an Executor, a Handler, a NodeCache, a NodeIconHelper and the presenter. injectMembers calls
 * get() on each provider once and hands each result to a static setter that assigns the matching
 * field. Any static setter can also be called alone to set a single field without the providers.
 */
package com.garnoto.tile.transfertile;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

public final class NativeTransferTileStartFragment_MembersInjector implements MembersInjector<NativeTransferTileStartFragment> {
  private final Provider<Executor> executorProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<NodeIconHelper> nodeIconHelperProvider;
  private final Provider<NativeTransferTilePresenter> presenterProvider;

  /**
   * Only stores the providers. No dependency is obtained until injectMembers runs.
   */
  public NativeTransferTileStartFragment_MembersInjector(Provider<Executor> executorProvider, Provider<Handler> handlerProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<NativeTransferTilePresenter> presenterProvider) {
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeIconHelperProvider = nodeIconHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NativeTransferTileStartFragment> create(Provider<Executor> executorProvider, Provider<Handler> handlerProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<NativeTransferTilePresenter> presenterProvider) {
    return new NativeTransferTileStartFragment_MembersInjector(executorProvider, handlerProvider, nodeCacheProvider, nodeIconHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NativeTransferTileStartFragment instance) {
    // Fields are assigned in a fixed order, executor first and presenter last. If one provider's
    // get() throws, the fields before it are already set and those after it are not.
    injectExecutor(instance, executorProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectNodeIconHelper(instance, nodeIconHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Each setter writes the fragment's field directly, so none of these five fields may be
     * private.
     */
    public static void injectExecutor(NativeTransferTileStartFragment instance, Executor executor) {
        instance.executor = executor;
    }

    public static void injectHandler(NativeTransferTileStartFragment instance, Handler handler) {
        instance.handler = handler;
    }

    public static void injectNodeCache(NativeTransferTileStartFragment instance, NodeCache nodeCache) {
        instance.nodeCache = nodeCache;
    }

    public static void injectNodeIconHelper(NativeTransferTileStartFragment instance, NodeIconHelper nodeIconHelper) {
        instance.nodeIconHelper = nodeIconHelper;
    }

    public static void injectPresenter(NativeTransferTileStartFragment instance, NativeTransferTilePresenter presenter) {
        instance.presenter = presenter;
    }
}
