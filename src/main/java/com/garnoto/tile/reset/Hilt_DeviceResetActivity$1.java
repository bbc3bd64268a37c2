/*
 * Registered by Hilt_DeviceResetActivity's constructor. When the activity's context becomes
 * available it calls inject, and the activity's injected flag keeps that to one run.
 */
package com.garnoto.tile.reset;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DeviceResetActivity$1 implements OnContextAvailableListener {
    public final Hilt_DeviceResetActivity activity;

    public Hilt_DeviceResetActivity$1(Hilt_DeviceResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
