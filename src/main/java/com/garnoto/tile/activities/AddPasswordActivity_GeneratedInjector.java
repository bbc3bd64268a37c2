/*
 * Hilt_AddPasswordActivity casts its generated component to this to inject the activity.
 */
package com.garnoto.tile.activities;

public interface AddPasswordActivity_GeneratedInjector {
  void injectAddPasswordActivity(AddPasswordActivity activity);
}
