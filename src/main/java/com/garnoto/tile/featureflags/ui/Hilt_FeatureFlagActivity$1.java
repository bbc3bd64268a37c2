/*
 * Listener that injects the activity's fields once its context becomes available, by calling the
 * activity's inject on each notification.
 */
package com.garnoto.tile.featureflags.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FeatureFlagActivity$1 implements OnContextAvailableListener {
    public final Hilt_FeatureFlagActivity activity;

    public Hilt_FeatureFlagActivity$1(Hilt_FeatureFlagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
