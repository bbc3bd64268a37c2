/*
 * Declares the single method a Hilt component implements to inject a PremiumLegalFragment.
 */
package com.garnoto.tile.premium.protect;

public interface PremiumLegalFragment_GeneratedInjector {
  void injectPremiumLegalFragment(PremiumLegalFragment premiumLegalFragment);
}
