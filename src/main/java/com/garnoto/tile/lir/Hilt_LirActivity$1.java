/*
 * Listener that forwards the activity's context-available callback to its inject method, so
 * injection runs only once a context exists.
 */
package com.garnoto.tile.lir;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LirActivity$1 implements OnContextAvailableListener {
    public final Hilt_LirActivity activity;

    public Hilt_LirActivity$1(Hilt_LirActivity hilt_LirActivity) {
        this.activity = hilt_LirActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
