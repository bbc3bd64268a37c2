package com.garnoto.tile.tileringtone;

import javax.inject.Provider;
import com.garnoto.tile.toa.UpdatingTileSongDelegate;

import dagger.MembersInjector;

/**
 * Dagger calls the static injector after construction, so updatingTileSongDelegate must stay
 * non-private.
 */
public final class TileRingtoneActivity_MembersInjector implements MembersInjector<TileRingtoneActivity> {
  private final Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider;

  public TileRingtoneActivity_MembersInjector(Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider) {
    this.updatingTileSongDelegateProvider = updatingTileSongDelegateProvider;
  }

  public static MembersInjector<TileRingtoneActivity> create(Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider) {
    return new TileRingtoneActivity_MembersInjector(updatingTileSongDelegateProvider);
  }

  @Override
  public void injectMembers(TileRingtoneActivity instance) {
    injectUpdatingTileSongDelegate(instance, updatingTileSongDelegateProvider.get());
  }

  public static void injectUpdatingTileSongDelegate(TileRingtoneActivity instance,
      UpdatingTileSongDelegate updatingTileSongDelegate) {
    instance.updatingTileSongDelegate = updatingTileSongDelegate;
  }
}
