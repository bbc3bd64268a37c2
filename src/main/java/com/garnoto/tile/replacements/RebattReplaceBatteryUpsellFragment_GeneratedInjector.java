/*
 * Injection entry point that the Hilt fragment base casts its component to.
 */
package com.garnoto.tile.replacements;

public interface RebattReplaceBatteryUpsellFragment_GeneratedInjector {
  public void injectRebattReplaceBatteryUpsellFragment(
      RebattReplaceBatteryUpsellFragment fragment);
}
