/*
 * Forwards the androidx context-available callback to the LostModeActivity base's inject(), tying
 * injection to the moment the activity's context becomes available.
 */
package com.garnoto.tile.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LostModeActivity$1 implements OnContextAvailableListener {
    public final Hilt_LostModeActivity activity;

    public Hilt_LostModeActivity$1(Hilt_LostModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
