/*
 * Injects the activity once its context becomes available. The first call sets the injected flag
 * and asks the activity's component to inject it, and later calls find the flag set and do
 * nothing.
 */
package com.pelsaza.changeemail.presentation.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ChangeEmailActivity$1 implements OnContextAvailableListener {
  public Hilt_ChangeEmailActivity$1(Hilt_ChangeEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_ChangeEmailActivity activity = this.activity;
    // The flag makes a repeated context callback harmless, so fields are injected once per
    // instance.
    if (!activity.injected) {
      activity.injected = true;
      ((ChangeEmailActivity_GeneratedInjector) activity.generatedComponent())
          .inject((ChangeEmailActivity) activity);
    }
  }

  public final Hilt_ChangeEmailActivity activity;
}
