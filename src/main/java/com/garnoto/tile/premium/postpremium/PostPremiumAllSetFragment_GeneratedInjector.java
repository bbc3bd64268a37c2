/*
 * Declares the single method a Hilt component implements to inject a PostPremiumAllSetFragment.
 */
package com.garnoto.tile.premium.postpremium;

public interface PostPremiumAllSetFragment_GeneratedInjector {
  void injectPostPremiumAllSetFragment(PostPremiumAllSetFragment postPremiumAllSetFragment);
}
