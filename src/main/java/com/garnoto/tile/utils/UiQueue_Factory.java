/*
 * Dagger factory for UiQueue. get() asks the provider for a Handler on every call and wraps it in
 * a new UiQueue, while the static create builds one from a Handler supplied directly.
 */
package com.garnoto.tile.utils;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiQueue_Factory implements Factory<UiQueue> {
  public final Provider<Handler> androidHandlerProvider;

  public UiQueue_Factory(Provider<Handler> androidHandlerProvider) {
    this.androidHandlerProvider = androidHandlerProvider;
  }

  @Override
  public UiQueue get() {
    return create(androidHandlerProvider.get());
  }

  public static UiQueue create(Handler androidHandler) {
    return new UiQueue(androidHandler);
  }
}
