package com.garnoto.tile.leftbehind.separationalerts.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to inject, whose injected flag stops repeated
 * callbacks from injecting twice.
 */
class Hilt_SeparationAlertsActivity$1 implements OnContextAvailableListener {
    public final Hilt_SeparationAlertsActivity activity;

    public Hilt_SeparationAlertsActivity$1(Hilt_SeparationAlertsActivity hilt_SeparationAlertsActivity) {
        this.activity = hilt_SeparationAlertsActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
