package com.garnoto.tile.contacttheowner;

import com.garnoto.tile.activities.BaseActivity;

/**
 * Injects ContactTheOwnerActivity as soon as a context exists, so subclass code can rely on
 * injected fields.
 */
public abstract class Hilt_ContactTheOwnerActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ContactTheOwnerActivity() {
    super();
    this.addOnContextAvailableListener(new Hilt_ContactTheOwnerActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so later calls are no-ops.
    if (!injected) {
      injected = true;
      ((ContactTheOwnerActivity_GeneratedInjector) generatedComponent()).injectContactTheOwnerActivity((ContactTheOwnerActivity) this);
    }
  }
}
