/*
 * Declares the single method that injects a LirArchetypeFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirArchetypeFragment_GeneratedInjector {
  void injectLirArchetypeFragment(LirArchetypeFragment lirArchetypeFragment);
}
