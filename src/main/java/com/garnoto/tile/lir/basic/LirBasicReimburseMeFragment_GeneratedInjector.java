/*
 * Hilt entry point that injects members into LirBasicReimburseMeFragment.
 */
package com.garnoto.tile.lir.basic;

public interface LirBasicReimburseMeFragment_GeneratedInjector  {
  void inject(LirBasicReimburseMeFragment lirBasicReimburseMeFragment);
}
