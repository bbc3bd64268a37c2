/*
 * Lets the Hilt component fill NuxLogInEnterCredsFragment's injected members.
 */
package com.garnoto.tile.nux.login;

public interface NuxLogInEnterCredsFragment_GeneratedInjector {
  void injectNuxLogInEnterCredsFragment(NuxLogInEnterCredsFragment fragment);
}
