package com.garnoto.tile.peltedor.v1.edit;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.sound.SoundProvider;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Static helpers that write dependencies straight into the fragment's fields. Each field must stay
 * visible within this package, or these assignments stop compiling.
 */
public final class CustomTileSongFragment_MembersInjector implements MembersInjector<CustomTileSongFragment> {
  private final Provider<Executor> executorProvider;
  private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<CustomizableSongDelegate> customizableSongDelegateProvider;
  private final Provider<SoundProvider> soundProviderProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<Handler> handlerProvider;

  public CustomTileSongFragment_MembersInjector(Provider<Executor> executorProvider, Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<NodeCache> nodeCacheProvider, Provider<CustomizableSongDelegate> customizableSongDelegateProvider, Provider<SoundProvider> soundProviderProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<Handler> handlerProvider) {
    this.executorProvider = executorProvider;
    this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.customizableSongDelegateProvider = customizableSongDelegateProvider;
    this.soundProviderProvider = soundProviderProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<CustomTileSongFragment> create(Provider<Executor> executorProvider, Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<NodeCache> nodeCacheProvider, Provider<CustomizableSongDelegate> customizableSongDelegateProvider, Provider<SoundProvider> soundProviderProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<Handler> handlerProvider) {
    return new CustomTileSongFragment_MembersInjector(executorProvider, defaultAssetDelegateProvider, nodeCacheProvider, customizableSongDelegateProvider, soundProviderProvider, tilesDelegateProvider, handlerProvider);
  }

  @Override
  public void injectMembers(CustomTileSongFragment instance) {
    injectExecutor(instance, executorProvider.get());
    injectDefaultAssetDelegate(instance, defaultAssetDelegateProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectCustomizableSongDelegate(instance, customizableSongDelegateProvider.get());
    injectSoundProvider(instance, soundProviderProvider.get());
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  /**
   * Stores the argument as given, including null. The fragment should not read these fields before
   * injection has run.
   */
  public static void injectExecutor(CustomTileSongFragment instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectDefaultAssetDelegate(CustomTileSongFragment instance,
      DefaultAssetDelegate defaultAssetDelegate) {
    instance.defaultAssetDelegate = defaultAssetDelegate;
  }

  public static void injectNodeCache(CustomTileSongFragment instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectCustomizableSongDelegate(CustomTileSongFragment instance,
      CustomizableSongDelegate customizableSongDelegate) {
    instance.customizableSongDelegate = customizableSongDelegate;
  }

  public static void injectSoundProvider(CustomTileSongFragment instance,
      SoundProvider soundProvider) {
    instance.soundProvider = soundProvider;
  }

  public static void injectTilesDelegate(CustomTileSongFragment instance,
      TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectHandler(CustomTileSongFragment instance, Handler handler) {
    instance.handler = handler;
  }
}
