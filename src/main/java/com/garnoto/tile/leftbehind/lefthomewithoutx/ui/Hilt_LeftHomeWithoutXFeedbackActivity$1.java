/*
 * Passes the androidx context-available callback on to injection: once the activity's context
 * exists, it calls the owning activity's inject(), which injects the activity's fields at most
 * once.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LeftHomeWithoutXFeedbackActivity$1 implements OnContextAvailableListener {
  public final Hilt_LeftHomeWithoutXFeedbackActivity activity;
  
  public Hilt_LeftHomeWithoutXFeedbackActivity$1(Hilt_LeftHomeWithoutXFeedbackActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
