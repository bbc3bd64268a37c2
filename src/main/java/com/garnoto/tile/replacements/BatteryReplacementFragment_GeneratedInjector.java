/*
 * Injection entry point that the Hilt fragment base casts its component to.
 */
package com.garnoto.tile.replacements;

public interface BatteryReplacementFragment_GeneratedInjector {
  public void injectBatteryReplacementFragment(BatteryReplacementFragment fragment);
}
