/*
 * Dagger members injector that sets a HistoryMapFragment's presenter, uiQueue and bgQueue,
 * fetching each from its provider on every injectMembers call. Its static inject methods assign a
 * single field from a given value.
 */
package com.garnoto.tile.locationhistory.view.map;

import com.garnoto.tile.utils.BgQueue;
import com.garnoto.tile.utils.UiQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryMapFragment_MembersInjector implements MembersInjector<HistoryMapFragment> {
  @Override
  public void injectMembers(HistoryMapFragment instance) {
    // Each field gets a fresh value from its provider on every call.
    injectPresenter(instance, presenterProvider.get());
    injectUiQueue(instance, uiQueueProvider.get());
    injectBgQueue(instance, bgQueueProvider.get());
  }

  private final Provider<MapPresenter> presenterProvider;

  private final Provider<UiQueue> uiQueueProvider;

  private final Provider<BgQueue> bgQueueProvider;

  public HistoryMapFragment_MembersInjector(Provider<MapPresenter> presenterProvider,
      Provider<UiQueue> uiQueueProvider, Provider<BgQueue> bgQueueProvider) {
    this.presenterProvider = presenterProvider;
    this.uiQueueProvider = uiQueueProvider;
    this.bgQueueProvider = bgQueueProvider;
  }

  /**
   * Writes the field directly; the fragment's fields are public so this class can assign them.
   */
  public static void injectPresenter(HistoryMapFragment instance, MapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiQueue(HistoryMapFragment instance, UiQueue uiQueue) {
    instance.uiQueue = uiQueue;
  }

  public static void injectBgQueue(HistoryMapFragment instance, BgQueue bgQueue) {
    instance.bgQueue = bgQueue;
  }
}
