/*
 * Hilt entry point through which LirBasicStartFragment receives its injected members.
 */
package com.garnoto.tile.lir.basic;

public interface LirBasicStartFragment_GeneratedInjector  {
  void inject(LirBasicStartFragment lirBasicStartFragment);
}
