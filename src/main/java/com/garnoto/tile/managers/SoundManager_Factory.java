/*
 * Creates a SoundManager from a Context, a PersistenceDelegate, a Handler and a SoundProvider,
 * each drawn from a provider kept since construction.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.sound.SoundProvider;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;

import javax.inject.Provider;

public final class SoundManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public final Provider<Handler> handlerProvider;

  public final Provider<SoundProvider> soundProviderProvider;

  public SoundManager_Factory(Provider<Context> contextProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<Handler> handlerProvider, Provider<SoundProvider> soundProviderProvider) {
    this.contextProvider = contextProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.handlerProvider = handlerProvider;
    this.soundProviderProvider = soundProviderProvider;
  }

  @Override
  public Object get() {
    // The four providers are resolved left to right in constructor order each time get() runs, so
    // two calls give two SoundManager objects. Those objects may still share dependencies if the
    // providers return the same instance.
    return new SoundManager(contextProvider.get(), persistenceDelegateProvider.get(), handlerProvider.get(), soundProviderProvider.get());
  }
}
