/*
 * Supplies TileSchedulersImpl to Dagger: one shared factory object returns a new
 * TileSchedulersImpl on each get().
 */
package com.pelsaza.utils.android;

import dagger.internal.Factory;

public final class TileSchedulersImpl_Factory implements Factory<TileSchedulersImpl> {
  @Override
  public TileSchedulersImpl get() {
    return newInstance();
  }

  public static TileSchedulersImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TileSchedulersImpl newInstance() {
    return new TileSchedulersImpl();
  }

  /**
   * Holds the one shared factory, which create() returns every time.
   */
  public static final class InstanceHolder {
    public static final TileSchedulersImpl_Factory INSTANCE = new TileSchedulersImpl_Factory();
  }
}
