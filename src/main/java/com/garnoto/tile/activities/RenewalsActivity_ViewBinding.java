/*
 * Assigns RenewalsActivity's frame, toast frame and action bar fields from the inflated layout,
 * and nulls them again on unbind.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class RenewalsActivity_ViewBinding implements Unbinder {
    public RenewalsActivity target;

    public RenewalsActivity_ViewBinding(RenewalsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different class, so a
        // layout mismatch fails at bind time.
        target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame, "field 'frameLayout'"), R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.frameToast = Utils.castView(Utils.findRequiredView(source, R.id.frame_toast, "field 'frameToast'"), R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
        target.smartActionBar = Utils.castView(Utils.findRequiredView(source, R.id.smartActionBar, "field 'smartActionBar'"), R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
    }

    @Override
    public final void unbind() {
        RenewalsActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.frameToast = null;
        target.smartActionBar = null;

    }
}
