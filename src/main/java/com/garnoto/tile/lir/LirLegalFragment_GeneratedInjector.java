/*
 * Declares the single method that injects a LirLegalFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirLegalFragment_GeneratedInjector {
  void injectLirLegalFragment(LirLegalFragment lirLegalFragment);
}
