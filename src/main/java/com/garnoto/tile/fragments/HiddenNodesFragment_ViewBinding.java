/*
 * Looks up HiddenNodesFragment's list and progress views in its layout and nulls them again on
 * unbind. Unbind is allowed once for each binding.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class HiddenNodesFragment_ViewBinding implements Unbinder {
    public HiddenNodesFragment target;

    public HiddenNodesFragment_ViewBinding(HiddenNodesFragment target, View source) {
        this.target = target;

        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'listView'"), R.id.list, "field 'listView'", ListView.class);
        // viewProgress needs no cast because its field is a plain View, but a missing id still
        // throws IllegalStateException.
        target.viewProgress = Utils.findRequiredView(source, R.id.relative_progress, "field 'viewProgress'");
    }

    @Override
    public final void unbind() {
        HiddenNodesFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.viewProgress = null;
    }
}
