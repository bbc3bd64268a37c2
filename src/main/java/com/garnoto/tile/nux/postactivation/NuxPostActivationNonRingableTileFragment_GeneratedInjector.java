/*
 * Component-side hook that injects members into a NuxPostActivationNonRingableTileFragment
 * instance.
 */
package com.garnoto.tile.nux.postactivation;

public interface NuxPostActivationNonRingableTileFragment_GeneratedInjector {
  void injectNuxPostActivationNonRingableTileFragment(
      NuxPostActivationNonRingableTileFragment fragment);
}
