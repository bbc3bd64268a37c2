/*
 * Lets the activity's Hilt component fill NuxLogInActivity's injected members.
 */
package com.garnoto.tile.nux.login;

public interface NuxLogInActivity_GeneratedInjector {
  void injectNuxLogInActivity(NuxLogInActivity activity);
}
