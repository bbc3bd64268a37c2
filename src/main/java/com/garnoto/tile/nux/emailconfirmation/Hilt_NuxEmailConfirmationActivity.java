package com.garnoto.tile.nux.emailconfirmation;

import com.garnoto.tile.nux.signup.NuxBaseActivity;

/**
 * Injects NuxEmailConfirmationActivity as soon as a context exists, so subclass code can rely on injected
 * fields.
 */
public abstract class Hilt_NuxEmailConfirmationActivity extends NuxBaseActivity {
  public boolean injected = false;

  public Hilt_NuxEmailConfirmationActivity() {
    super();
    this.addOnContextAvailableListener(new Hilt_NuxEmailConfirmationActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so later calls are no-ops.
    if (!injected) {
      injected = true;
      ((NuxEmailConfirmationActivity_GeneratedInjector) generatedComponent()).injectNuxEmailConfirmationActivity((NuxEmailConfirmationActivity) this);
    }
  }
}
