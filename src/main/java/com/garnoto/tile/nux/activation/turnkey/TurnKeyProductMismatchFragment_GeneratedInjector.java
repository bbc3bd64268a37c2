/*
 * Declares the single method that injects dependencies into a TurnKeyProductMismatchFragment.
 */
package com.garnoto.tile.nux.activation.turnkey;

public interface TurnKeyProductMismatchFragment_GeneratedInjector {
  void injectTurnKeyProductMismatchFragment(TurnKeyProductMismatchFragment fragment);
}
