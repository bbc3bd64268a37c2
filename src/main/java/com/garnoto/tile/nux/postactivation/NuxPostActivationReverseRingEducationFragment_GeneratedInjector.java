/*
 * Component-side hook that injects members into a NuxPostActivationReverseRingEducationFragment
 * instance.
 */
package com.garnoto.tile.nux.postactivation;

public interface NuxPostActivationReverseRingEducationFragment_GeneratedInjector {
  void injectNuxPostActivationReverseRingEducationFragment(
      NuxPostActivationReverseRingEducationFragment fragment);
}
