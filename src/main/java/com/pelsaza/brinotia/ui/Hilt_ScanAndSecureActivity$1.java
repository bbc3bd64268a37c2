/*
 * Context-available callback that injects the activity through its Hilt component the first time a
 * context becomes available.
 */
package com.pelsaza.brinotia.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ScanAndSecureActivity$1 implements OnContextAvailableListener {
  public Hilt_ScanAndSecureActivity$1(Hilt_ScanAndSecureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_ScanAndSecureActivity activity = this.activity;
    // The injected flag turns later callbacks into no-ops, so injection happens at most once per
    // activity instance.
    if (!activity.injected) {
      activity.injected = true;
      ((ScanAndSecureActivity_GeneratedInjector) activity.generatedComponent())
          .inject((ScanAndSecureActivity) activity);
    }
  }

  public final Hilt_ScanAndSecureActivity activity;
}
