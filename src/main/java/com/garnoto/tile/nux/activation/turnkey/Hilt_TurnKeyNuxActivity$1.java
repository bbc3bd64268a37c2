/*
 * Listener that injects a Hilt_TurnKeyNuxActivity once the activity's context is available.
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TurnKeyNuxActivity$1 implements OnContextAvailableListener {
  public final Hilt_TurnKeyNuxActivity activity;

  public Hilt_TurnKeyNuxActivity$1(Hilt_TurnKeyNuxActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // inject() returns early after the first injection, so repeated callbacks do nothing.
    activity.inject();
  }
}
