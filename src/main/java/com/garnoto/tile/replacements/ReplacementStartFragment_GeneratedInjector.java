/*
 * Injection entry point that the Hilt fragment base casts its component to.
 */
package com.garnoto.tile.replacements;

public interface ReplacementStartFragment_GeneratedInjector {
  public void injectReplacementStartFragment(ReplacementStartFragment fragment);
}
