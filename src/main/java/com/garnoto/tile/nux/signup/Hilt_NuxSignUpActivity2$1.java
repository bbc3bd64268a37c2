/*
 * Listener registered by the Hilt_NuxSignUpActivity2 constructor; once the context is available it
 * triggers inject() on that activity and ignores the context itself.
 */
package com.garnoto.tile.nux.signup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NuxSignUpActivity2$1 implements OnContextAvailableListener {
  public final Hilt_NuxSignUpActivity2 activity;

  public Hilt_NuxSignUpActivity2$1(Hilt_NuxSignUpActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
