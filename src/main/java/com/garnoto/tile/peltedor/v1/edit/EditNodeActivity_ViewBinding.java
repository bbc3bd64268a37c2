/*
 * Attaches two views of an inflated layout to fields of an EditNodeActivity and later detaches
 * them. The constructor looks up each view by id in source and casts it to the field's class.
 * unbind() clears those fields and may run once.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class EditNodeActivity_ViewBinding implements Unbinder {
    public EditNodeActivity target;

    /**
     * Utils throws if an id is missing from source or a view is not the expected class, and the
     * quoted text names the field in that error.
     */
    public EditNodeActivity_ViewBinding(EditNodeActivity target, View source) {
        this.target = target;

        target.frameToast = Utils.castView(Utils.findRequiredView(source, R.id.frame_toast, "field 'frameToast'"), R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
        target.smartActionBar = Utils.castView(Utils.findRequiredView(source, R.id.smartActionBar, "field 'smartActionBar'"), R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
    }

    @Override
    public final void unbind() {
        EditNodeActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to views it no longer shows.
        target.frameToast = null;
        target.smartActionBar = null;
    }
}
