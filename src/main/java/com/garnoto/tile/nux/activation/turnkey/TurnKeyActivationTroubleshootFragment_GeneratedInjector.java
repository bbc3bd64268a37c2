/*
 * Injects a TurnKeyActivationTroubleshootFragment's members through the Hilt component.
 */
package com.garnoto.tile.nux.activation.turnkey;

public interface TurnKeyActivationTroubleshootFragment_GeneratedInjector {
  void injectTurnKeyActivationTroubleshootFragment(TurnKeyActivationTroubleshootFragment fragment);
}
