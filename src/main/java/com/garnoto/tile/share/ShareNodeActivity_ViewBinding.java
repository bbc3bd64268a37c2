/*
 * Binds ShareNodeActivity's content frame, toast frame and action bar to views in a source
 * hierarchy and nulls all three on unbind, after which any repeat unbind throws.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class ShareNodeActivity_ViewBinding implements Unbinder {
    public ShareNodeActivity target;

    public ShareNodeActivity_ViewBinding(ShareNodeActivity target, View source) {
        this.target = target;

        // Each lookup fails fast with an exception that names the field when the id is missing or
        // the view has another type, for example a layout whose frame is not a FrameLayout.
        target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame, "field 'frameLayout'"), R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.frameToastLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_toast, "field 'frameToastLayout'"), R.id.frame_toast, "field 'frameToastLayout'", FrameLayout.class);
        target.smartActionBar = Utils.castView(Utils.findRequiredView(source, R.id.smartActionBar, "field 'smartActionBar'"), R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
    }

    @Override
    public void unbind() {
        ShareNodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target marks this binding as spent; the fields are then cleared through the
        // local copy.
        this.target = null;

        target.frameLayout = null;
        target.frameToastLayout = null;
        target.smartActionBar = null;
    }
}
