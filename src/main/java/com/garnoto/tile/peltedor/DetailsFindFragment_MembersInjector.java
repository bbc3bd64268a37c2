package com.garnoto.tile.peltedor;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Executor;

/**
 * Sets each of DetailsFindFragment's dependencies by direct field assignment. The setters are
 * independent of each other and store null without complaint.
 */
public final class DetailsFindFragment_MembersInjector implements MembersInjector<DetailsFindFragment> {
  private final Provider<Executor> executorProvider;
  private final Provider<DateProvider> dateProviderProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<NodeIconHelper> nodeIconHelperProvider;
  private final Provider<String> stringProvider;
  private final Provider<DetailsFindPresenterFactory> detailsFindPresenterFactoryProvider;
  private final Provider<TileSchedulers> tileSchedulersProvider;
  private final Provider<BehaviorSubject<Tile>> tileSubjectProvider;
  private final Provider<Handler> handlerProvider;

  public DetailsFindFragment_MembersInjector(Provider<Executor> executorProvider, Provider<DateProvider> dateProviderProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<String> stringProvider, Provider<DetailsFindPresenterFactory> detailsFindPresenterFactoryProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<Handler> handlerProvider) {
    this.executorProvider = executorProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeIconHelperProvider = nodeIconHelperProvider;
    this.stringProvider = stringProvider;
    this.detailsFindPresenterFactoryProvider = detailsFindPresenterFactoryProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.tileSubjectProvider = tileSubjectProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<DetailsFindFragment> create(Provider<Executor> executorProvider, Provider<DateProvider> dateProviderProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<String> stringProvider, Provider<DetailsFindPresenterFactory> detailsFindPresenterFactoryProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<Handler> handlerProvider) {
    return new DetailsFindFragment_MembersInjector(executorProvider, dateProviderProvider, nodeCacheProvider, nodeIconHelperProvider, stringProvider, detailsFindPresenterFactoryProvider, tileSchedulersProvider, tileSubjectProvider, handlerProvider);
  }

  @Override
  public void injectMembers(DetailsFindFragment instance) {
    injectExecutor(instance, executorProvider.get());
    injectDateProvider(instance, dateProviderProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectNodeIconHelper(instance, nodeIconHelperProvider.get());
    injectString(instance, stringProvider.get());
    injectDetailsFindPresenterFactory(instance, detailsFindPresenterFactoryProvider.get());
    injectTileSchedulers(instance, tileSchedulersProvider.get());
    injectTileSubject(instance, tileSubjectProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectExecutor(DetailsFindFragment instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectDateProvider(DetailsFindFragment instance, DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectNodeCache(DetailsFindFragment instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectNodeIconHelper(DetailsFindFragment instance,
      NodeIconHelper nodeIconHelper) {
    instance.nodeIconHelper = nodeIconHelper;
  }

  /**
   * Typed only as String, so this value is identified by the field name alone; the setter must
   * follow any rename of that field.
   */
  public static void injectString(DetailsFindFragment instance, String string) {
    instance.string = string;
  }

  public static void injectDetailsFindPresenterFactory(DetailsFindFragment instance,
      DetailsFindPresenterFactory detailsFindPresenterFactory) {
    instance.detailsFindPresenterFactory = detailsFindPresenterFactory;
  }

  public static void injectTileSchedulers(DetailsFindFragment instance,
      TileSchedulers tileSchedulers) {
    instance.tileSchedulers = tileSchedulers;
  }

  public static void injectTileSubject(DetailsFindFragment instance,
      BehaviorSubject<Tile> tileSubject) {
    instance.tileSubject = tileSubject;
  }

  public static void injectHandler(DetailsFindFragment instance, Handler handler) {
    instance.handler = handler;
  }
}
