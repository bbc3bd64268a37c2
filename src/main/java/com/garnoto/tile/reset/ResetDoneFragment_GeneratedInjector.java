/*
 * Entry that injects members into a ResetDoneFragment.
 */
package com.garnoto.tile.reset;

public interface ResetDoneFragment_GeneratedInjector {
  void injectResetDoneFragment(ResetDoneFragment fragment);
}
