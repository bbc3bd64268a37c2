/*
 * Bridges the androidx context-available callback to the activity's inject(), so injection runs
 * once a context exists without any subclass code calling it.
 */
package com.garnoto.tile.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CoreActivity$1 implements OnContextAvailableListener {
    public final Hilt_CoreActivity activity;

    public Hilt_CoreActivity$1(Hilt_CoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
