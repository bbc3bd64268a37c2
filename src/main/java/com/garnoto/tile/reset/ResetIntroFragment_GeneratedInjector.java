/*
 * Entry that injects members into a ResetIntroFragment.
 */
package com.garnoto.tile.reset;

public interface ResetIntroFragment_GeneratedInjector {
  void injectResetIntroFragment(ResetIntroFragment fragment);
}
