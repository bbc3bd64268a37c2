/*
 * Fills the two injected fields of a HistoryListFragment from Dagger providers. It writes the
 * fields directly, which is why they are package-visible in the fragment rather than private.
 */
package com.garnoto.tile.locationhistory.view.list;

import com.garnoto.tile.responsibilities.TilesDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryListFragment_MembersInjector implements MembersInjector<HistoryListFragment> {
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<HistoryAdapter> adapterProvider;

  public HistoryListFragment_MembersInjector(
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<HistoryAdapter> adapterProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at injection.
    assert tilesDelegateProvider != null;
    this.tilesDelegateProvider = tilesDelegateProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HistoryListFragment> create(
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<HistoryAdapter> adapterProvider) {
    return new HistoryListFragment_MembersInjector(
        tilesDelegateProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HistoryListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether fragments share a delegate or adapter depends
    // on how those bindings are scoped.
    instance.tilesDelegate = tilesDelegateProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
