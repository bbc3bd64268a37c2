/*
 * Assigns ReportIssueActivity's action bar and toast frame fields from the inflated layout, and
 * clears them on unbind.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class ReportIssueActivity_ViewBinding implements Unbinder {
    public ReportIssueActivity target;

    public ReportIssueActivity_ViewBinding(ReportIssueActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view has a different class.
        target.smartActionBar = Utils.castView(Utils.findRequiredView(source, R.id.smartActionBar, "field 'smartActionBar'"), R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
        target.frameToast = Utils.castView(Utils.findRequiredView(source, R.id.frame_toast, "field 'frameToast'"), R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    }

    @Override
    public final void unbind() {
        ReportIssueActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartActionBar = null;
        target.frameToast = null;

    }
}
