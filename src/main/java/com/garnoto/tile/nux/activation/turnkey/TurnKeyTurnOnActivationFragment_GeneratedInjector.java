/*
 * Component view whose one method injects a TurnKeyTurnOnActivationFragment's members.
 */
package com.garnoto.tile.nux.activation.turnkey;

public interface TurnKeyTurnOnActivationFragment_GeneratedInjector {
  void injectTurnKeyTurnOnActivationFragment(TurnKeyTurnOnActivationFragment fragment);
}
