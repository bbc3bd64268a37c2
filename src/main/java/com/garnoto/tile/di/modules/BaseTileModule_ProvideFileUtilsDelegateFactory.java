/*
 * Dagger factory that returns BaseTileModule's file-utilities delegate on each get(), needing no
 * dependency beyond the module itself.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.FileUtilsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseTileModule_ProvideFileUtilsDelegateFactory implements Factory<FileUtilsDelegate> {
  private final BaseTileModule baseTileModule;

  public BaseTileModule_ProvideFileUtilsDelegateFactory(BaseTileModule baseTileModule) {
    assert baseTileModule != null;
    this.baseTileModule = baseTileModule;
  }

  /**
   * The module's result is checked for null; a null return throws a NullPointerException carrying
   * the fixed message.
   */
  @Override
  public FileUtilsDelegate get() {
    return Preconditions.checkNotNull(
        baseTileModule.provideFileUtilsDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileUtilsDelegate> create(BaseTileModule baseTileModule) {
    return new BaseTileModule_ProvideFileUtilsDelegateFactory(baseTileModule);
  }
}
