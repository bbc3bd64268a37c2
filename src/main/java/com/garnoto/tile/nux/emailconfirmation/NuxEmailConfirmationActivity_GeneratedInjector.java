/*
 * Lets the activity's Hilt component fill NuxEmailConfirmationActivity's injected members.
 */
package com.garnoto.tile.nux.emailconfirmation;

public interface NuxEmailConfirmationActivity_GeneratedInjector {
  void injectNuxEmailConfirmationActivity(NuxEmailConfirmationActivity activity);
}
