/*
 * Connects NodeSubscribersActivity's toast frame and action bar to views found in a source
 * hierarchy and clears them again on unbind.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class NodeSubscribersActivity_ViewBinding implements Unbinder {
    public NodeSubscribersActivity target;

    public NodeSubscribersActivity_ViewBinding(NodeSubscribersActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent and castView throws on a wrong view type, so
        // a layout lacking either view fails at bind time.
        target.frameToastLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_toast, "field 'frameToastLayout'"), R.id.frame_toast, "field 'frameToastLayout'", FrameLayout.class);
        target.smartActionBar = Utils.castView(Utils.findRequiredView(source, R.id.smartActionBar, "field 'smartActionBar'"), R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
    }

    @Override
    public void unbind() {
        NodeSubscribersActivity target = this.target;
        // unbind works once; the first call nulls target, so any later call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.frameToastLayout = null;
        target.smartActionBar = null;
    }
}
