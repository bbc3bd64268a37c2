/*
 * Declares the single method that injects a LirReimburseMeFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirReimburseMeFragment_GeneratedInjector {
  void injectLirReimburseMeFragment(LirReimburseMeFragment lirReimburseMeFragment);
}
