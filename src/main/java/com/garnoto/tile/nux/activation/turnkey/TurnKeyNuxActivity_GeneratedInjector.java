/*
 * Declares the single method that injects dependencies into a TurnKeyNuxActivity.
 */
package com.garnoto.tile.nux.activation.turnkey;

public interface TurnKeyNuxActivity_GeneratedInjector {
  void injectTurnKeyNuxActivity(TurnKeyNuxActivity activity);
}
