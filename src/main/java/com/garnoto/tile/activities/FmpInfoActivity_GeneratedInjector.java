/*
 * Hilt_FmpInfoActivity casts its generated component to this to inject the activity.
 */
package com.garnoto.tile.activities;

public interface FmpInfoActivity_GeneratedInjector {
  void injectFmpInfoActivity(FmpInfoActivity activity);
}
