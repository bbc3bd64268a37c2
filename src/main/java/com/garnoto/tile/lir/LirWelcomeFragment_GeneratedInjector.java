/*
 * Declares the method that Hilt_LirWelcomeFragment.inject() calls to fill members.
 */
package com.garnoto.tile.lir;

public interface LirWelcomeFragment_GeneratedInjector {
  void injectLirWelcomeFragment(LirWelcomeFragment lirWelcomeFragment);
}
