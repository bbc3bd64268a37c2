/*
 * Component-side hook that injects members into a NuxPostActivationStickerEducationFragment
 * instance.
 */
package com.garnoto.tile.nux.postactivation;

public interface NuxPostActivationStickerEducationFragment_GeneratedInjector {
  void injectNuxPostActivationStickerEducationFragment(
      NuxPostActivationStickerEducationFragment fragment);
}
