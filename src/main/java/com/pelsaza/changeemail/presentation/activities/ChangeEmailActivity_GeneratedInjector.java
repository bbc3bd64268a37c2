/*
 * Injects ChangeEmailActivity's dependencies; the activity's component is cast to this interface
 * to do it.
 */
package com.pelsaza.changeemail.presentation.activities;

public interface ChangeEmailActivity_GeneratedInjector {
  void inject(ChangeEmailActivity activity);
}
