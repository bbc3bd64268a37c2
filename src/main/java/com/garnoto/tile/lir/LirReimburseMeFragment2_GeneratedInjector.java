/*
 * Injection entry point: the Hilt base fragment casts its generated component to this type to fill
 * the fields of LirReimburseMeFragment2.
 */
package com.garnoto.tile.lir;

public interface LirReimburseMeFragment2_GeneratedInjector {
  void injectLirReimburseMeFragment2(LirReimburseMeFragment2 lirReimburseMeFragment2);
}
