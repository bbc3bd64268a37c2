/*
 * Connects the activity's toast container and action bar fields to the views in an inflated
 * layout, and unbind later clears them again.
 */
package com.garnoto.tile.community;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class CommunityStatsActivity_ViewBinding implements Unbinder {
    private CommunityStatsActivity target;

    public CommunityStatsActivity_ViewBinding(CommunityStatsActivity target, View source) {
        this.target = target;
        // Each lookup fails at once if the layout lacks the id, and the quoted field name is used
        // in that error.
        target.frameToastLayout = Utils.findRequiredViewAsType(source, R.id.frameToastLayout, "field 'frameToastLayout'", FrameLayout.class);
        target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
    }

    @Override
    public void unbind() {
        CommunityStatsActivity target = this.target;
        // Unbinding is one-shot: the target is nulled first, so a second call throws instead of
        // clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.frameToastLayout = null;
        target.smartActionBar = null;
    }
}
