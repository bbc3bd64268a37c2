/*
 * Hilt_SettingsActivity casts its generated component to this to inject the activity.
 */
package com.garnoto.tile.activities;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity activity);
}
