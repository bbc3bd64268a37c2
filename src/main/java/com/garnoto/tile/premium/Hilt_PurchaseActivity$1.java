/*
 * Listener that calls inject on its Hilt_PurchaseActivity when the activity reports that its
 * context is available; that activity's constructor registers it.
 */
package com.garnoto.tile.premium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PurchaseActivity$1 implements OnContextAvailableListener {
    public final Hilt_PurchaseActivity activity;

    public Hilt_PurchaseActivity$1(Hilt_PurchaseActivity hilt_PurchaseActivity) {
        this.activity = hilt_PurchaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
