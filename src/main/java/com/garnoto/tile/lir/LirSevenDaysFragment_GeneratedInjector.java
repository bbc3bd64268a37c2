/*
 * Declares the method that Hilt_LirSevenDaysFragment.inject() calls to fill members.
 */
package com.garnoto.tile.lir;

public interface LirSevenDaysFragment_GeneratedInjector {
  void injectLirSevenDaysFragment(LirSevenDaysFragment lirSevenDaysFragment);
}
