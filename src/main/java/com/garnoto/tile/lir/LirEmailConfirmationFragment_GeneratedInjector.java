/*
 * Declares the one method that injects a LirEmailConfirmationFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirEmailConfirmationFragment_GeneratedInjector {
  void injectLirEmailConfirmationFragment(LirEmailConfirmationFragment lirEmailConfirmationFragment);
}
