/*
 * Registered by the activity's constructor, it calls the activity's inject once a context becomes
 * available; inject itself ignores every call after the first.
 */
package com.garnoto.tile.tileringtone;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TileRingtoneActivity$1 implements OnContextAvailableListener {
    public final Hilt_TileRingtoneActivity activity;

    public Hilt_TileRingtoneActivity$1(Hilt_TileRingtoneActivity hilt_TileRingtoneActivity) {
        this.activity = hilt_TileRingtoneActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
