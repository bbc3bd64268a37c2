/*
 * Sign-up callback with a start hook, success and failure hooks, and the inherited error hook.
 */
package com.garnoto.tile.network;

public interface SignUpCallListener extends GenericErrorListener {

  void onSignUpStarted();

  void onSuccess();

  void onFailure();
}
