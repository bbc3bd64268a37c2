/*
 * Hilt injection entry point that the base fragment's inject method calls with this fragment.
 */
package com.garnoto.tile.replacetile;

public interface RetileExplanationFragment_GeneratedInjector {
  void injectRetileExplanationFragment(RetileExplanationFragment retileExplanationFragment);
}
