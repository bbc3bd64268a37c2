package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.TileThreadingDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

  public final class MockableModule_ProvideTileThreadingDelegateFactory implements Factory<TileThreadingDelegate> {
    private final MockableModule module;

    public MockableModule_ProvideTileThreadingDelegateFactory(MockableModule module) {
      assert module != null;
      this.module = module;
    }

    @Override
    public TileThreadingDelegate get() {
      // The module is called on every get() and this factory keeps no instance, so any sharing
      // depends on provideTileThreadingDelegate() or the caller. A null result throws.
      return Preconditions.checkNotNull(
          module.provideTileThreadingDelegate(),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TileThreadingDelegate> create(MockableModule module) {
      return new MockableModule_ProvideTileThreadingDelegateFactory(module);
    }
}
