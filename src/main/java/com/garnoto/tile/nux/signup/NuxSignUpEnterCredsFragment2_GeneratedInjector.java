/*
 * Component-side hook that injects members into a NuxSignUpEnterCredsFragment2 instance.
 */
package com.garnoto.tile.nux.signup;

public interface NuxSignUpEnterCredsFragment2_GeneratedInjector {
  void injectNuxSignUpEnterCredsFragment2(NuxSignUpEnterCredsFragment2 fragment);
}
