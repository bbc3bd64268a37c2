/*
 * When the activity's context becomes available, this listener calls the activity's inject(),
 * whose flag lets injection run only once.
 */
package com.garnoto.tile.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AddPasswordActivity$1 implements OnContextAvailableListener {
  public final Hilt_AddPasswordActivity activity;

  public Hilt_AddPasswordActivity$1(Hilt_AddPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
