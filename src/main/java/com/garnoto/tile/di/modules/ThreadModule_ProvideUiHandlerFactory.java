/*
 * Supplies a Handler bound to the main Looper via createMainHandler, so posted work runs on the
 * main thread. Each get() builds a new Handler, though all of them share that one Looper.
 */
package com.garnoto.tile.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadModule_ProvideUiHandlerFactory implements Factory<Handler> {
  private final ThreadModule module;

  public ThreadModule_ProvideUiHandlerFactory(ThreadModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(
        module.createMainHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(ThreadModule module) {
    return new ThreadModule_ProvideUiHandlerFactory(module);
  }
}
