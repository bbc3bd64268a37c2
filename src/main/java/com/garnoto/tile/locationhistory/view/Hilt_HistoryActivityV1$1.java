/*
 * Listener that Hilt_HistoryActivityV1's constructor registers: once the activity's context
 * becomes available it calls inject, which fills the activity's injected members.
 */
package com.garnoto.tile.locationhistory.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HistoryActivityV1$1 implements OnContextAvailableListener {
  public Hilt_HistoryActivityV1$1(Hilt_HistoryActivityV1 activity) {
    this.activity = activity;
  }

  public final Hilt_HistoryActivityV1 activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
