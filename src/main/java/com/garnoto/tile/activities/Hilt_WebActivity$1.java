/*
 * Forwards the androidx context-available callback to the WebActivity base's inject(), starting
 * injection when the activity's context becomes available.
 */
package com.garnoto.tile.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WebActivity$1 implements OnContextAvailableListener {
    public final Hilt_WebActivity activity;

    public Hilt_WebActivity$1(Hilt_WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
