/*
 * Fills the two injected fields of a TransferTileFragment, its SynchronousHandler and its
 * TransferTilePresenter, from Providers passed once to the constructor or to create(). Each
 * injectMembers() call forwards to injectFragment(), which rejects a null fragment and then calls
 * get() on each Provider in turn.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.transfertile.TransferTilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferTileFragment_MembersInjector implements MembersInjector<TransferTileFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<TransferTilePresenter> transferTilePresenterProvider;

  @Override
  public void injectMembers(TransferTileFragment instance) {
    injectFragment((TransferTileFragment) instance);
  }

  public TransferTileFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<TransferTilePresenter> transferTilePresenterProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.transferTilePresenterProvider = transferTilePresenterProvider;
  }

  public static MembersInjector<TransferTileFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<TransferTilePresenter> transferTilePresenterProvider) {
    return new TransferTileFragment_MembersInjector(
        synchronousHandlerProvider, transferTilePresenterProvider);
  }

  /**
   * Calls get() again on every injection, so whether a fragment gets a new presenter depends on
   * the Provider. The fragment needs this field set before onCreateView() uses presenter.
   */
  public void injectFragment(TransferTileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.synchronousHandler = synchronousHandlerProvider.get();
    instance.presenter = transferTilePresenterProvider.get();
  }
}
