/*
 * Creates ReverseRingRestartService.Controller objects for Dagger, resolving the stored Context
 * Provider only when get() is called.
 */
package com.garnoto.tile.reversering;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReverseRingRestartService_Controller_Factory implements Factory<ReverseRingRestartService.Controller> {
  public final Provider<Context> context;

  public ReverseRingRestartService_Controller_Factory(Provider<Context> context) {
    this.context = context;
  }

  /**
   * Builds a fresh Controller on every call, using whatever Context the Provider returns at that
   * moment.
   */
  @Override
  public ReverseRingRestartService.Controller get() {
    return newInstance(context.get());
  }

  public static ReverseRingRestartService_Controller_Factory create(Provider<Context> context) {
    return new ReverseRingRestartService_Controller_Factory(context);
  }

  public static ReverseRingRestartService.Controller newInstance(Context context) {
    return new ReverseRingRestartService.Controller(context);
  }
}
