/*
 * Context-available listener that keeps its activity and calls inject() on each callback; the
 * activity's injected flag makes every call after the first do nothing.
 */
package com.garnoto.tile.nux.permissions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NuxPermissionsActivity$1 implements OnContextAvailableListener {
  public final Hilt_NuxPermissionsActivity activity;

  public Hilt_NuxPermissionsActivity$1(Hilt_NuxPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
