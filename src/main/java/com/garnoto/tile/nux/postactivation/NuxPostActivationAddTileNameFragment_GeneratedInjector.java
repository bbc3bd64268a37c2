/*
 * Component-side hook that injects members into a NuxPostActivationAddTileNameFragment instance.
 */
package com.garnoto.tile.nux.postactivation;

public interface NuxPostActivationAddTileNameFragment_GeneratedInjector {
  void injectNuxPostActivationAddTileNameFragment(NuxPostActivationAddTileNameFragment fragment);
}
