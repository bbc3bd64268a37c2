/*
 * Fills the fragment's four injected fields from providers. injectMembers takes one value from
 * each provider, in the order presenter, adapter, node cache and tile id, and the static methods
 * set a single field each.
 */
package com.garnoto.tile.locationhistory.view.bottomsheet;

import com.garnoto.tile.locationhistory.view.list.HistoryAdapter;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetFragment_MembersInjector
    implements MembersInjector<BottomSheetFragment> {
  private final Provider<BottomSheetPresenter> presenterProvider;

  private final Provider<HistoryAdapter> historyAdapterProvider;

  private final Provider<NodeCache> nodeCacheProvider;

  private final Provider<String> tileIdProvider;

  public BottomSheetFragment_MembersInjector(Provider<BottomSheetPresenter> presenterProvider,
      Provider<HistoryAdapter> historyAdapterProvider, Provider<NodeCache> nodeCacheProvider,
      Provider<String> tileIdProvider) {
    this.presenterProvider = presenterProvider;
    this.historyAdapterProvider = historyAdapterProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.tileIdProvider = tileIdProvider;
  }

  @Override
  public void injectMembers(BottomSheetFragment instance) {
    // Each injectMembers call asks every provider again, so whether a fragment gets a shared or a
    // fresh instance depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectHistoryAdapter(instance, historyAdapterProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectTileId(instance, tileIdProvider.get());
  }

  public static void injectPresenter(BottomSheetFragment instance,
      BottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHistoryAdapter(BottomSheetFragment instance,
      HistoryAdapter historyAdapter) {
    instance.historyAdapter = historyAdapter;
  }

  public static void injectNodeCache(BottomSheetFragment instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectTileId(BottomSheetFragment instance, String tileId) {
    instance.tileId = tileId;
  }
}
