/*
 * Declares the method that Hilt_LirStartFragment.inject() calls to fill members.
 */
package com.garnoto.tile.lir;

public interface LirStartFragment_GeneratedInjector {
  void injectLirStartFragment(LirStartFragment lirStartFragment);
}
