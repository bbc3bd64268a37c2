/*
 * Produces ReverseRingListeners, which need no injected values; get delegates to newInstance and
 * so returns a new object on every call.
 */
package com.garnoto.tile.listeners;

import dagger.internal.Factory;

public final class ReverseRingListeners_Factory implements Factory<ReverseRingListeners> {
  @Override
  public ReverseRingListeners get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory kept in InstanceHolder rather than allocating a new factory for
   * each create call.
   */
  public static ReverseRingListeners_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ReverseRingListeners newInstance() {
    return new ReverseRingListeners();
  }

  public static final class InstanceHolder {
    public static final ReverseRingListeners_Factory INSTANCE = new ReverseRingListeners_Factory();

    public static ReverseRingListeners_Factory getInstance() {
      return INSTANCE;
    }
  }
}
