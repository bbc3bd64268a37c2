/*
 * Exposes the string held by a TileUuidModule as an injectable value.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;

public final class TileUuidModule_GetTileUuidFactory implements Factory<String> {
  private final TileUuidModule module;

  public TileUuidModule_GetTileUuidFactory(TileUuidModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Unlike the SQL factories, this does no null check, so a module built with a null UUID hands
    // null on to callers.
    return module.getTileUuid();
  }

  public static Factory<String> create(TileUuidModule module) {
    return new TileUuidModule_GetTileUuidFactory(module);
  }
}
