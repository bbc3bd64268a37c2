/*
 * Declares the single method that injects a LirCancelledFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirCancelledFragment_GeneratedInjector {
  void injectLirCancelledFragment(LirCancelledFragment lirCancelledFragment);
}
