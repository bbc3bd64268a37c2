/*
 * Component-side hook that injects members into a NuxPostActivationRingTileFragment instance.
 */
package com.garnoto.tile.nux.postactivation;

public interface NuxPostActivationRingTileFragment_GeneratedInjector {
  void injectNuxPostActivationRingTileFragment(NuxPostActivationRingTileFragment fragment);
}
