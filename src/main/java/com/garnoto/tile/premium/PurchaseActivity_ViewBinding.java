/*
 * Binds PurchaseActivity's toast frame and premium layout into its fields and clears them in
 * unbind, throwing if unbind runs twice.
 */
package com.garnoto.tile.premium;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
    public PurchaseActivity target;

    public PurchaseActivity_ViewBinding(PurchaseActivity purchaseActivity, View view) {
        this.target = purchaseActivity;
        purchaseActivity.frameToast = Utils.castView(Utils.findRequiredView(view, R.id.frame_toast, "field 'frameToast'"), R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
        // premiumLayout is bound as a plain View, so no type check applies, but findRequiredView
        // still fails if the id is absent.
        purchaseActivity.premiumLayout = Utils.findRequiredView(view, R.id.premium_layout, "field 'premiumLayout'");
    }

    @Override
    public final void unbind() {
        PurchaseActivity purchaseActivity = this.target;
        // target doubles as the bound flag; once it is cleared, a repeat unbind reaches the throw
        // below.
        if (purchaseActivity != null) {
            this.target = null;
            purchaseActivity.frameToast = null;
            purchaseActivity.premiumLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
