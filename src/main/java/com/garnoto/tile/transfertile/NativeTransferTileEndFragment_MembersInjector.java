/*
 * Implements Dagger's MembersInjector for the end fragment: each injectMembers call takes one
 * presenter from the provider and passes it to the static setter below.
 */
package com.garnoto.tile.transfertile;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NativeTransferTileEndFragment_MembersInjector implements MembersInjector<NativeTransferTileEndFragment> {
  private final Provider<NativeTransferTilePresenter> presenterProvider;

  public NativeTransferTileEndFragment_MembersInjector(Provider<NativeTransferTilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NativeTransferTileEndFragment> create(Provider<NativeTransferTilePresenter> presenterProvider) {
    return new NativeTransferTileEndFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NativeTransferTileEndFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Writes the fragment's presenter field directly, so that field must be visible from this
     * package rather than private.
     */
    public static void injectPresenter(NativeTransferTileEndFragment instance, NativeTransferTilePresenter presenter) {
        instance.presenter = presenter;
    }
}
