/*
 * ButterKnife binding that finds the toast frame and action bar views in the activity's layout and
 * assigns them to its fields. unbind clears them again.
 */
package com.garnoto.tile.community.stats;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class CommunityStatsActivity_ViewBinding implements Unbinder {
    public CommunityStatsActivity target;

    public CommunityStatsActivity_ViewBinding(CommunityStatsActivity communityStatsActivity, View view) {
        this.target = communityStatsActivity;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name appears in that error.
        communityStatsActivity.frameToastLayout = Utils.findRequiredViewAsType(view, R.id.frameToastLayout, "field 'frameToastLayout'", FrameLayout.class);
        communityStatsActivity.smartActionBar = Utils.findRequiredViewAsType(view, R.id.smart_action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
    }

    @Override
    public void unbind() {
        CommunityStatsActivity communityStatsActivity = this.target;
        if (communityStatsActivity != null) {
            // The target is cleared first, so a second unbind reaches the else branch and throws.
            this.target = null;
            communityStatsActivity.frameToastLayout = null;
            communityStatsActivity.smartActionBar = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
