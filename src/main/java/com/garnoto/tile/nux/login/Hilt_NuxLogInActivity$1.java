/*
 * Calls the activity's inject as soon as a context is available. inject ignores repeat calls, so
 * injection happens at most once.
 */
package com.garnoto.tile.nux.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NuxLogInActivity$1 implements OnContextAvailableListener {
  public final Hilt_NuxLogInActivity activity;

  public Hilt_NuxLogInActivity$1(Hilt_NuxLogInActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
