package com.garnoto.tile.lir.basic;

/**
 * The component object is cast to this type to perform LirInEligibleRegistrationFragment field
 * injection.
 */
public interface LirInEligibleRegistrationFragment_GeneratedInjector  {
  void injectLirInEligibleRegistrationFragment(LirInEligibleRegistrationFragment lirInEligibleRegistrationFragment);
}
