/*
 * Provider for ReverseRingListeners, which needs no dependencies; InstanceHolder.INSTANCE offers
 * one shared factory, though each get() still builds a new object.
 */
package com.garnoto.tile.reversering;

import javax.inject.Provider;

public final class ReverseRingListeners_Factory implements Provider {
  @Override
  public Object get() {
    return new ReverseRingListeners();
  }

  public static final class InstanceHolder {
    public static final ReverseRingListeners_Factory INSTANCE = new ReverseRingListeners_Factory();
  }
}
