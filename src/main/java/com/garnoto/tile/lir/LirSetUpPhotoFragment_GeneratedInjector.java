/*
 * Declares the single method that injects a LirSetUpPhotoFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirSetUpPhotoFragment_GeneratedInjector {
  void injectLirSetUpPhotoFragment(LirSetUpPhotoFragment lirSetUpPhotoFragment);
}
