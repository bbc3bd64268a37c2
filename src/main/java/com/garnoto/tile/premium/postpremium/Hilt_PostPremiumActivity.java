package com.garnoto.tile.premium.postpremium;

import com.garnoto.tile.activities.BaseActivity;

/**
 * Injects PostPremiumActivity as soon as a context exists, so subclass code can rely on
 * injected fields.
 */
public abstract class Hilt_PostPremiumActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_PostPremiumActivity() {
    super();
    this.addOnContextAvailableListener(new Hilt_PostPremiumActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so later calls are no-ops.
    if (!injected) {
      injected = true;
      ((PostPremiumActivity_GeneratedInjector) generatedComponent()).injectPostPremiumActivity((PostPremiumActivity) this);
    }
  }
}
