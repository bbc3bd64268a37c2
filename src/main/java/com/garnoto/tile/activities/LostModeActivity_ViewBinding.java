/*
 * Connects LostModeActivity's two @BindView fields to their views in the inflated layout, and
 * clears them again on unbind.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class LostModeActivity_ViewBinding implements Unbinder {
    public LostModeActivity target;

    public LostModeActivity_ViewBinding(LostModeActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing, and castView throws if the view is not the
        // declared class.
        target.frame = Utils.castView(Utils.findRequiredView(source, R.id.frame, "field 'frame'"), R.id.frame, "field 'frame'", FrameLayout.class);
        target.smartActionBar = Utils.castView(Utils.findRequiredView(source, R.id.smartActionBar, "field 'smartActionBar'"), R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
    }

    @Override
    public final void unbind() {
        LostModeActivity target = this.target;
        // A second unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;
        target.smartActionBar = null;

    }
}
