/*
 * Declares the single method that injects a LirPostClaimFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirPostClaimFragment_GeneratedInjector {
  void injectLirPostClaimFragment(LirPostClaimFragment lirPostClaimFragment);
}
