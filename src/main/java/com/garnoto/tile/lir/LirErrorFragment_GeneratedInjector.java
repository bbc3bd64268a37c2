/*
 * Declares the single method that injects a LirErrorFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirErrorFragment_GeneratedInjector {
  void injectLirErrorFragment(LirErrorFragment lirErrorFragment);
}
