/*
 * Component-side hook that injects members into a NuxPostActivationReverseRingFragment instance.
 */
package com.garnoto.tile.nux.postactivation;

public interface NuxPostActivationReverseRingFragment_GeneratedInjector {
  void injectNuxPostActivationReverseRingFragment(NuxPostActivationReverseRingFragment fragment);
}
