/*
 * Listener that injects the activity's members once its context becomes available; the
 * Hilt_NuxEmailConfirmationActivity constructor registers it.
 */
package com.garnoto.tile.nux.emailconfirmation;


import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NuxEmailConfirmationActivity$1 implements OnContextAvailableListener {
  public final Hilt_NuxEmailConfirmationActivity activity;

  public Hilt_NuxEmailConfirmationActivity$1(Hilt_NuxEmailConfirmationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
