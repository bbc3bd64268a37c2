package com.garnoto.tile.utils;

import android.os.Handler;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new UiQueue on each call.
 */
public final class UiQueue_Factory implements Factory<UiQueue> {

  public static UiQueue create(Handler androidHandler) {
    return new UiQueue(androidHandler);
  }
}
