/*
 * Listener that Hilt_HistoryActivity's constructor registers: once the activity's context becomes
 * available it calls inject, which fills the activity's injected members.
 */
package com.garnoto.tile.locationhistory.v2.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HistoryActivity$1 implements OnContextAvailableListener {
  public Hilt_HistoryActivity$1(Hilt_HistoryActivity activity) {
    this.activity = activity;
  }

  public final Hilt_HistoryActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
