/*
 * Lets the Hilt component fill NuxLogInChangeEmailFragment's injected members.
 */
package com.garnoto.tile.nux.emailconfirmation;

public interface NuxLogInChangeEmailFragment_GeneratedInjector {
  void injectNuxLogInChangeEmailFragment(NuxLogInChangeEmailFragment fragment);
}
