/*
 * Builds a ManageRingtoneAdapter for Dagger from a SoundProvider, a SoundDelegate and an Android
 * Handler. Each has its own provider, which get() resolves in that order before passing the three
 * values to newInstance and so to the adapter's constructor. newInstance can also be called
 * directly when the caller already has all three values.
 */
package com.garnoto.tile.findyourphone;

import android.os.Handler;

import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.sound.SoundProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRingtoneAdapter_Factory implements Factory<ManageRingtoneAdapter> {
  public final Provider<SoundProvider> soundProviderProvider;

  public final Provider<SoundDelegate> soundDelegateProvider;

  public final Provider<Handler> handlerProvider;

  public ManageRingtoneAdapter_Factory(Provider<SoundProvider> soundProviderProvider,
      Provider<SoundDelegate> soundDelegateProvider, Provider<Handler> handlerProvider) {
    this.soundProviderProvider = soundProviderProvider;
    this.soundDelegateProvider = soundDelegateProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ManageRingtoneAdapter get() {
    // No instance is kept here, so each call resolves all three providers again and returns a new
    // adapter.
    return newInstance(soundProviderProvider.get(), soundDelegateProvider.get(), handlerProvider.get());
  }

  public static ManageRingtoneAdapter_Factory create(Provider<SoundProvider> soundProviderProvider,
      Provider<SoundDelegate> soundDelegateProvider, Provider<Handler> handlerProvider) {
    return new ManageRingtoneAdapter_Factory(soundProviderProvider, soundDelegateProvider, handlerProvider);
  }

  /**
   * Parameter order matches the adapter's constructor: sound provider, sound delegate, handler.
   */
  public static ManageRingtoneAdapter newInstance(SoundProvider soundProvider,
      SoundDelegate soundDelegate, Handler handler) {
    return new ManageRingtoneAdapter(soundProvider, soundDelegate, handler);
  }
}
