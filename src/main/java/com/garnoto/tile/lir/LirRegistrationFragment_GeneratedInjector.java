/*
 * Declares the one method that injects a LirRegistrationFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirRegistrationFragment_GeneratedInjector {
  void injectLirRegistrationFragment(LirRegistrationFragment lirRegistrationFragment);
}
