/*
 * Component-side hook that injects members into a NuxSignUpEnterCredsFragment instance.
 */
package com.garnoto.tile.nux.signup;

public interface NuxSignUpEnterCredsFragment_GeneratedInjector {
  void injectNuxSignUpEnterCredsFragment(NuxSignUpEnterCredsFragment fragment);
}
