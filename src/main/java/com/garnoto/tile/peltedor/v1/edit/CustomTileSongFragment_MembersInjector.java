package com.garnoto.tile.peltedor.v1.edit;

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
