/*
 * Listener that calls inject on its Hilt_EditNodeActivity when the activity reports that its
 * context is available; that activity's constructor registers it.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditNodeActivity$1 implements OnContextAvailableListener {
    public final Hilt_EditNodeActivity activity;

    public Hilt_EditNodeActivity$1(Hilt_EditNodeActivity hilt_EditNodeActivity) {
        this.activity = hilt_EditNodeActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
