/*
 * Declares the one method that injects a LirProtectStartFragment's members.
 */
package com.garnoto.tile.lir;

public interface LirProtectStartFragment_GeneratedInjector {
  void injectLirProtectStartFragment(LirProtectStartFragment lirProtectStartFragment);
}
