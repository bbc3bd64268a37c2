/*
 * Declares the single method a Hilt component implements to inject a PostPremiumStartFragment.
 */
package com.garnoto.tile.premium.postpremium;

public interface PostPremiumStartFragment_GeneratedInjector {
  void injectPostPremiumStartFragment(PostPremiumStartFragment postPremiumStartFragment);
}
