/*
 * Hilt entry point that injects dependencies into a BasicProtectLegalFragment.
 */
package com.garnoto.tile.lir.basic;

public interface BasicProtectLegalFragment_GeneratedInjector  {
  void injectBasicProtectLegalFragment(BasicProtectLegalFragment basicProtectLegalFragment);
}
