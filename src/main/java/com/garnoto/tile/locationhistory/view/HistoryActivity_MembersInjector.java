/*
 * Sets HistoryActivity's presenter field from a provider when the activity is injected, writing
 * the field directly and replacing any earlier value.
 */
package com.garnoto.tile.locationhistory.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryPresenter> historyPresenterProvider;

  public HistoryActivity_MembersInjector(Provider<HistoryPresenter> historyPresenterProvider) {
    this.historyPresenterProvider = historyPresenterProvider;
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // One presenter is fetched from the provider per injection.
    HistoryActivity_MembersInjector.injectPresenter(instance, historyPresenterProvider.get());
  }

  public static void injectPresenter(HistoryActivity instance, HistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
