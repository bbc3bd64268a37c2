/*
 * Fills a TileRingtoneActivity's updatingTileSongDelegate and focusDelegate fields from two
 * providers. create and the constructor only store the providers, and nothing is resolved until
 * injectMembers runs. injectMembers then fetches each value and routes it through the matching
 * static injector, the song delegate first.
 */
package com.garnoto.tile.tileringtone;

import javax.inject.Provider;
import com.garnoto.tile.connect.FocusDelegate;
import com.garnoto.tile.toa.UpdatingTileSongDelegate;

import dagger.MembersInjector;

/**
 * Dagger calls the static injectors after construction, so updatingTileSongDelegate and
 * focusDelegate must stay non-private.
 */
public final class TileRingtoneActivity_MembersInjector implements MembersInjector<TileRingtoneActivity> {
  private final Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider;
  private final Provider<FocusDelegate> focusDelegateProvider;

  public TileRingtoneActivity_MembersInjector(Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider, Provider<FocusDelegate> focusDelegateProvider) {
    this.updatingTileSongDelegateProvider = updatingTileSongDelegateProvider;
    this.focusDelegateProvider = focusDelegateProvider;
  }

  public static MembersInjector<TileRingtoneActivity> create(Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider, Provider<FocusDelegate> focusDelegateProvider) {
    return new TileRingtoneActivity_MembersInjector(updatingTileSongDelegateProvider, focusDelegateProvider);
  }

  @Override
  public void injectMembers(TileRingtoneActivity instance) {
    // If the focus provider throws, the song delegate is already in place, so the activity is left
    // half injected.
    injectUpdatingTileSongDelegate(instance, updatingTileSongDelegateProvider.get());
    injectFocusDelegate(instance, focusDelegateProvider.get());
  }

  /**
   * Being static, this can assign a value the caller already holds, without any provider. It
   * overwrites whatever the field held before.
   */
  public static void injectUpdatingTileSongDelegate(TileRingtoneActivity instance,
      UpdatingTileSongDelegate updatingTileSongDelegate) {
    instance.updatingTileSongDelegate = updatingTileSongDelegate;
  }

  public static void injectFocusDelegate(TileRingtoneActivity instance, FocusDelegate focusDelegate) {
    instance.focusDelegate = focusDelegate;
  }
}
