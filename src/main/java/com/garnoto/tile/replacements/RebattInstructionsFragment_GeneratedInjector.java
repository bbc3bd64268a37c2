/*
 * Injection entry point that the Hilt fragment base casts its component to.
 */
package com.garnoto.tile.replacements;

public interface RebattInstructionsFragment_GeneratedInjector {
  public void injectRebattInstructionsFragment(RebattInstructionsFragment fragment);
}
