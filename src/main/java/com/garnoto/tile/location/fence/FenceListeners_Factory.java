/*
 * Hands out a fresh FenceListeners on every get() call, while the field-free factory itself is
 * shared through InstanceHolder.INSTANCE.
 */
package com.garnoto.tile.location.fence;

import javax.inject.Provider;

public final class FenceListeners_Factory implements Provider {
  @Override
  public Object get() {
    return new FenceListeners();
  }

  public static final class InstanceHolder {
    public static final FenceListeners_Factory INSTANCE = new FenceListeners_Factory();
  }
}
