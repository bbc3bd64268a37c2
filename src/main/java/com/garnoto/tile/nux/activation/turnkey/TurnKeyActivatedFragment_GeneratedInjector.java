/*
 * Injects a TurnKeyActivatedFragment's members through the Hilt component.
 */
package com.garnoto.tile.nux.activation.turnkey;

public interface TurnKeyActivatedFragment_GeneratedInjector {
  void injectTurnKeyActivatedFragment(TurnKeyActivatedFragment fragment);
}
