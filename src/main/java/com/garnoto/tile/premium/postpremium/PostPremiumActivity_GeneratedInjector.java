/*
 * Injects PostPremiumActivity; Hilt_PostPremiumActivity.inject calls it once.
 */
package com.garnoto.tile.premium.postpremium;

public interface PostPremiumActivity_GeneratedInjector {
  void injectPostPremiumActivity(PostPremiumActivity activity);
}
