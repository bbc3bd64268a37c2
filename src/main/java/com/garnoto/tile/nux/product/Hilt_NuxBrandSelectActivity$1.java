/*
 * Listener registered by the Hilt_NuxBrandSelectActivity constructor; when the activity's context
 * becomes available it calls inject() on that activity and ignores the context argument.
 */
package com.garnoto.tile.nux.product;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NuxBrandSelectActivity$1 implements OnContextAvailableListener {
  public final Hilt_NuxBrandSelectActivity activity;

  public Hilt_NuxBrandSelectActivity$1(Hilt_NuxBrandSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
