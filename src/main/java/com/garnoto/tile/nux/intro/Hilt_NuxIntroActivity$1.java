/*
 * Calls the activity's inject as soon as a context is available. inject ignores repeat calls, so
 * injection happens at most once.
 */
package com.garnoto.tile.nux.intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NuxIntroActivity$1 implements OnContextAvailableListener {
  public final Hilt_NuxIntroActivity activity;

  public Hilt_NuxIntroActivity$1(Hilt_NuxIntroActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
