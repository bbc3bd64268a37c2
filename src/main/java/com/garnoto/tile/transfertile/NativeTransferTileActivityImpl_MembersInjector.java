/*
 * Implements Dagger's MembersInjector for the activity: injectMembers asks the provider for a
 * presenter and stores it in the activity's presenter field.
 */
package com.garnoto.tile.transfertile;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NativeTransferTileActivityImpl_MembersInjector implements MembersInjector<NativeTransferTileActivityImpl> {
  private final Provider<NativeTransferTilePresenter> presenterProvider;

  public NativeTransferTileActivityImpl_MembersInjector(Provider<NativeTransferTilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NativeTransferTileActivityImpl> create(Provider<NativeTransferTilePresenter> presenterProvider) {
    return new NativeTransferTileActivityImpl_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NativeTransferTileActivityImpl instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Assigns the field directly, so the activity's presenter field must not be private.
     * injectMembers calls the provider's get() once per call, and this static form can also be
     * called alone.
     */
    public static void injectPresenter(NativeTransferTileActivityImpl instance, NativeTransferTilePresenter presenter) {
        instance.presenter = presenter;
    }
}
