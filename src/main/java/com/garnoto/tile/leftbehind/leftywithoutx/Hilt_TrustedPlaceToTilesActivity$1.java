package com.garnoto.tile.leftbehind.leftywithoutx;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to inject, whose injected flag stops repeated
 * callbacks from injecting twice.
 */
class Hilt_TrustedPlaceToTilesActivity$1 implements OnContextAvailableListener {
    public final Hilt_TrustedPlaceToTilesActivity activity;

    public Hilt_TrustedPlaceToTilesActivity$1(Hilt_TrustedPlaceToTilesActivity hilt_TrustedPlaceToTilesActivity) {
        this.activity = hilt_TrustedPlaceToTilesActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
