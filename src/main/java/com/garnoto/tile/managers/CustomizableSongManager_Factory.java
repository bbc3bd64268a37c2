/*
 * Implements Dagger's Factory for CustomizableSongManager. It holds one Provider for each
 * constructor argument and resolves all six each time get runs. Nothing is resolved when the
 * factory is constructed, so providers are first queried on the first get call.
 */
package com.garnoto.tile.managers;

import android.os.Handler;

import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizableSongManager_Factory implements Factory<CustomizableSongManager> {
  /**
   * Providers are stored rather than resolved so that nothing is fetched until get is called.
   */
  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<SoundDelegate> soundDelegateProvider;

  private final Provider<CustomizableSongDownloadDelegate> downloadDelegateProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  public CustomizableSongManager_Factory(
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<SoundDelegate> soundDelegateProvider,
      Provider<CustomizableSongDownloadDelegate> downloadDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<Handler> handlerProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.soundDelegateProvider = soundDelegateProvider;
    this.downloadDelegateProvider = downloadDelegateProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.handlerProvider = handlerProvider;
    this.tilesListenersProvider = tilesListenersProvider;
  }

  @Override
  public CustomizableSongManager get() {
    return new CustomizableSongManager(
        tilesDelegateProvider.get(),
        soundDelegateProvider.get(),
        downloadDelegateProvider.get(),
        productArchetypeDelegateProvider.get(),
        handlerProvider.get(),
        tilesListenersProvider.get());
  }

  /**
   * Static entry point that wraps the six providers; it does the same as calling the public
   * constructor.
   */
  public static Factory<CustomizableSongManager> create(Provider<TilesDelegate> tilesDelegateProvider,
      Provider<SoundDelegate> soundDelegateProvider,
      Provider<CustomizableSongDownloadDelegate> downloadDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<Handler> handlerProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    return new CustomizableSongManager_Factory(tilesDelegateProvider, soundDelegateProvider, downloadDelegateProvider, productArchetypeDelegateProvider, handlerProvider, tilesListenersProvider);
  }
}
