/*
 * Component-side hook that injects members into a NuxSignUpActivity instance.
 */
package com.garnoto.tile.nux.signup;

public interface NuxSignUpActivity_GeneratedInjector {
  void injectNuxSignUpActivity(NuxSignUpActivity activity);
}
