/*
 * Base activity that injects NuxSignUpActivity2's members the first time its context becomes
 * available. It does this through a listener added in the constructor. The injected flag keeps
 * injection to one run per instance.
 */
package com.garnoto.tile.nux.signup;

public abstract class Hilt_NuxSignUpActivity2 extends NuxBaseActivity {
  public boolean injected = false;

  public Hilt_NuxSignUpActivity2() {
    super();
    this.addOnContextAvailableListener(new Hilt_NuxSignUpActivity2$1(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((NuxSignUpActivity2_GeneratedInjector) generatedComponent()).injectNuxSignUpActivity2((NuxSignUpActivity2) this);
    }
  }
}
