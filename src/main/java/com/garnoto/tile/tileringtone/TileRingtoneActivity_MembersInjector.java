package com.garnoto.tile.tileringtone;

import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;

import dagger.MembersInjector;

/**
 * Dagger calls the static injector after construction, so updatingTileSongDelegate must stay
 * non-private.
 */
public final class TileRingtoneActivity_MembersInjector implements MembersInjector<TileRingtoneActivity> {
  public static void injectUpdatingTileSongDelegate(TileRingtoneActivity instance,
      UpdatingTileSongDelegate updatingTileSongDelegate) {
    instance.updatingTileSongDelegate = updatingTileSongDelegate;
  }
}
