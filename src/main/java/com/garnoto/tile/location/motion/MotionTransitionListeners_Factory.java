/*
 * Returns a fresh MotionTransitionListeners from each get(); the factory has no fields, so
 * InstanceHolder shares one copy of it.
 */
package com.garnoto.tile.location.motion;

import javax.inject.Provider;

public final class MotionTransitionListeners_Factory implements Provider {
  @Override
  public Object get() {
    return new MotionTransitionListeners();
  }

  public static final class InstanceHolder {
    public static final MotionTransitionListeners_Factory INSTANCE = new MotionTransitionListeners_Factory();
  }
}
