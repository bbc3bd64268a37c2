/*
 * Fills the dependency fields of a CustomTileSongFragment from seven providers. The constructor or
 * create captures the providers once, and nothing is fetched from them until injectMembers runs.
 * injectMembers calls get() on each provider in turn and passes the value to a static setter that
 * writes one field of the fragment. Because the setters assign the fields directly, those fields
 * must be visible from this package.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.os.Handler;
import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.sound.SoundProvider;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import java.util.concurrent.Executor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomTileSongFragment_MembersInjector implements MembersInjector<CustomTileSongFragment> {
  private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  /**
   * The name follows the fragment field it fills, songManager, while the values it supplies are
   * CustomizableSongDelegate instances.
   */
  private final Provider<CustomizableSongDelegate> songManagerProvider;
  private final Provider<SoundProvider> soundProviderProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<Handler> uiHandlerProvider;
  private final Provider<Executor> workExecutorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created when the
   * injector is built.
   */
  public CustomTileSongFragment_MembersInjector(Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<NodeCache> nodeCacheProvider, Provider<CustomizableSongDelegate> songManagerProvider, Provider<SoundProvider> soundProviderProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<Handler> uiHandlerProvider, Provider<Executor> workExecutorProvider) {
    this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.songManagerProvider = songManagerProvider;
    this.soundProviderProvider = soundProviderProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.uiHandlerProvider = uiHandlerProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  /**
   * Static entry point with the same effect as the constructor; the result is typed as Dagger's
   * MembersInjector interface.
   */
  public static MembersInjector<CustomTileSongFragment> create(Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<NodeCache> nodeCacheProvider, Provider<CustomizableSongDelegate> songManagerProvider, Provider<SoundProvider> soundProviderProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<Handler> uiHandlerProvider, Provider<Executor> workExecutorProvider) {
    return new CustomTileSongFragment_MembersInjector(defaultAssetDelegateProvider, nodeCacheProvider, songManagerProvider, soundProviderProvider, tilesDelegateProvider, uiHandlerProvider, workExecutorProvider);
  }

  @Override
  public void injectMembers(CustomTileSongFragment instance) {
    // Each get() runs at injection time. A provider that builds new objects therefore gives every
    // injected fragment its own instance, and one that returns a shared object hands out that same
    // object. Values are stored as returned, with no null check. If a get() throws, the fields
    // assigned before it stay set and the later ones stay untouched.
    injectDefaultAssetDelegate(instance, defaultAssetDelegateProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectSongManager(instance, songManagerProvider.get());
    injectSoundProvider(instance, soundProviderProvider.get());
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectUiHandler(instance, uiHandlerProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  /**
   * Writes one field with no checks and returns nothing; any caller can use it to set or replace
   * this field without going through the providers.
   */
  public static void injectDefaultAssetDelegate(CustomTileSongFragment instance, DefaultAssetDelegate defaultAssetDelegate) {
    instance.defaultAssetDelegate = defaultAssetDelegate;
  }

  public static void injectNodeCache(CustomTileSongFragment instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectSongManager(CustomTileSongFragment instance, CustomizableSongDelegate songManager) {
    instance.songManager = songManager;
  }

  public static void injectSoundProvider(CustomTileSongFragment instance, SoundProvider soundProvider) {
    instance.soundProvider = soundProvider;
  }

  public static void injectTilesDelegate(CustomTileSongFragment instance, TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectUiHandler(CustomTileSongFragment instance, Handler uiHandler) {
    instance.uiHandler = uiHandler;
  }

  public static void injectWorkExecutor(CustomTileSongFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
