/*
 * Component-side hook that injects members into a NuxPostActivationChooseArchetypeFragment
 * instance.
 */
package com.garnoto.tile.nux.postactivation;

public interface NuxPostActivationChooseArchetypeFragment_GeneratedInjector {
  void injectNuxPostActivationChooseArchetypeFragment(
      NuxPostActivationChooseArchetypeFragment fragment);
}
