/*
 * Declares the one method that injects a LirCoverageDetailsFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirCoverageDetailsFragment_GeneratedInjector {
  void injectLirCoverageDetailsFragment(LirCoverageDetailsFragment lirCoverageDetailsFragment);
}
