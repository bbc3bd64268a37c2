/*
 * Declares the method that Hilt_LirWhatHappenedFragment.inject() calls to fill members.
 */
package com.garnoto.tile.lir;

public interface LirWhatHappenedFragment_GeneratedInjector {
  void injectLirWhatHappenedFragment(LirWhatHappenedFragment lirWhatHappenedFragment);
}
