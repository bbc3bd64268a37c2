/*
 * Listens for the activity's context to become available and then calls the activity's inject,
 * which fills its members once.
 */
package com.garnoto.tile.peltedor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PelteDorActivity$1 implements OnContextAvailableListener {
  public Hilt_PelteDorActivity$1(Hilt_PelteDorActivity activity) {
    this.activity = activity;
  }

  public final Hilt_PelteDorActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
