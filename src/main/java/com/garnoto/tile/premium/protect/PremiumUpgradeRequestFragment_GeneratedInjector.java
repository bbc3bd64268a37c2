/*
 * Declares the single method a Hilt component implements to inject a
 * PremiumUpgradeRequestFragment.
 */
package com.garnoto.tile.premium.protect;

public interface PremiumUpgradeRequestFragment_GeneratedInjector {
  void injectPremiumUpgradeRequestFragment(
      PremiumUpgradeRequestFragment premiumUpgradeRequestFragment);
}
