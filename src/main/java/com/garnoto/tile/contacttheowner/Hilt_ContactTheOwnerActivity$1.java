/*
 * Context-available listener that the activity's constructor adds; each callback calls inject(),
 * and the injected flag means only the first call injects.
 */
package com.garnoto.tile.contacttheowner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ContactTheOwnerActivity$1 implements OnContextAvailableListener {
  public final Hilt_ContactTheOwnerActivity activity;

  public Hilt_ContactTheOwnerActivity$1(Hilt_ContactTheOwnerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
