/*
 * Hilt injector interface for LirInEligibleRegistrationFragment, which lives in the parent lir
 * package.
 */
package com.garnoto.tile.lir.basic;

import com.garnoto.tile.lir.LirInEligibleRegistrationFragment;

public interface LirInEligibleRegistrationFragment_GeneratedInjector  {
  void injectLirInEligibleRegistrationFragment(LirInEligibleRegistrationFragment lirInEligibleRegistrationFragment);
}
