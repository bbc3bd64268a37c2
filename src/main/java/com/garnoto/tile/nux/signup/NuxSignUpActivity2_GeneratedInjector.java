/*
 * Component-side hook that injects members into a NuxSignUpActivity2 instance.
 */
package com.garnoto.tile.nux.signup;

public interface NuxSignUpActivity2_GeneratedInjector {
  void injectNuxSignUpActivity2(NuxSignUpActivity2 activity);
}
