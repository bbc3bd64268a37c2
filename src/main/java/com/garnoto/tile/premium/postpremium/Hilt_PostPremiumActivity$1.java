/*
 * Listener that Hilt_PostPremiumActivity's constructor registers to inject the activity once a
 * context is available; inject itself skips repeat calls.
 */
package com.garnoto.tile.premium.postpremium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PostPremiumActivity$1 implements OnContextAvailableListener {
  public final Hilt_PostPremiumActivity activity;

  public Hilt_PostPremiumActivity$1(Hilt_PostPremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
