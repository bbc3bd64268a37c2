/*
 * Forwards the androidx context-available callback to the SignedInBaseActivity base's inject(), so
 * injection happens as soon as the activity has a context.
 */
package com.garnoto.tile.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SignedInBaseActivity$1 implements OnContextAvailableListener {
    public final Hilt_SignedInBaseActivity activity;

    public Hilt_SignedInBaseActivity$1(Hilt_SignedInBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
