/*
 * Registers Hilt member injection on an activity so that it runs as soon as the activity has a
 * context. Its constructor keeps the activity, and its callback forwards to that activity's inject
 * method.
 */
package com.garnoto.tile.transfertile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The listener is added in the activity's constructor, and ComponentActivity dispatches it during
 * onCreate, so the injected fields are set before a subclass's onCreate body runs.
 */
class Hilt_NativeTransferTileActivityImpl$1 implements OnContextAvailableListener {
    public final Hilt_NativeTransferTileActivityImpl activity;

    public Hilt_NativeTransferTileActivityImpl$1(Hilt_NativeTransferTileActivityImpl activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
