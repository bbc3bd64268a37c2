/*
 * Fills six fields of a DetailsFindFragment, each from its own Provider: a presenter factory, a
 * NodeCache, a NodeIconHelper, TileSchedulers, an Executor and an Android Handler. injectMembers
 * resolves them once per call in that order. Each value is stored through its static setter, which
 * can also set that one field alone.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.utils.android.TileSchedulers;
import java.util.concurrent.Executor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsFindFragment_MembersInjector implements MembersInjector<DetailsFindFragment> {
  /**
   * The fragment receives a DetailsFindPresenterFactory rather than a presenter, so this injector
   * builds no presenter; it only stores the factory.
   */
  private final Provider<DetailsFindPresenterFactory> presenterFactoryProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<NodeIconHelper> nodeIconHelperProvider;
  private final Provider<TileSchedulers> tileSchedulersProvider;
  /**
   * This is a java.util.concurrent.Executor, and below it an android.os.Handler. Which threads
   * they run work on is set by their bindings, not by this class.
   */
  private final Provider<Executor> executorProvider;
  private final Provider<Handler> handlerProvider;

  /**
   * The constructor only keeps the six providers; none is called until injectMembers.
   */
  public DetailsFindFragment_MembersInjector(Provider<DetailsFindPresenterFactory> presenterFactoryProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeIconHelperProvider = nodeIconHelperProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<DetailsFindFragment> create(Provider<DetailsFindPresenterFactory> presenterFactoryProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
    return new DetailsFindFragment_MembersInjector(presenterFactoryProvider, nodeCacheProvider, nodeIconHelperProvider, tileSchedulersProvider, executorProvider, handlerProvider);
  }

  @Override
  public void injectMembers(DetailsFindFragment instance) {
    // If any get() in this sequence throws, the fields after it keep their earlier values while
    // those before it already hold new ones.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectNodeIconHelper(instance, nodeIconHelperProvider.get());
    injectTileSchedulers(instance, tileSchedulersProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectPresenterFactory(DetailsFindFragment instance, DetailsFindPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectNodeCache(DetailsFindFragment instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectNodeIconHelper(DetailsFindFragment instance, NodeIconHelper nodeIconHelper) {
    instance.nodeIconHelper = nodeIconHelper;
  }

  public static void injectTileSchedulers(DetailsFindFragment instance, TileSchedulers tileSchedulers) {
    instance.tileSchedulers = tileSchedulers;
  }

  public static void injectExecutor(DetailsFindFragment instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectHandler(DetailsFindFragment instance, Handler handler) {
    // A plain field write, like every setter here, with no null check.
    instance.handler = handler;
  }
}
