/*
 * Base activity that injects NuxSignUpActivity's members the first time its context becomes
 * available. It does this through a listener added in the constructor. The injected flag keeps
 * injection to one run per instance.
 */
package com.garnoto.tile.nux.signup;

public abstract class Hilt_NuxSignUpActivity extends NuxBaseActivity {
  public boolean injected = false;

  public Hilt_NuxSignUpActivity() {
    super();
    this.addOnContextAvailableListener(new Hilt_NuxSignUpActivity$1(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((NuxSignUpActivity_GeneratedInjector) generatedComponent()).injectNuxSignUpActivity((NuxSignUpActivity) this);
    }
  }
}
