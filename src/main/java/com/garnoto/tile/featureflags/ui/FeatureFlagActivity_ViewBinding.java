/*
 * Binds the two views of FeatureFlagActivity, the action bar and the feature-flag list, into the
 * activity's fields. The constructor looks up each view by id in the source view. unbind clears
 * those fields again, so the activity no longer holds the views.
 */
package com.garnoto.tile.featureflags.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class FeatureFlagActivity_ViewBinding implements Unbinder {
    private FeatureFlagActivity target;

    public FeatureFlagActivity_ViewBinding(FeatureFlagActivity target, View source) {
        this.target = target;
        target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smart_action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
        target.rvFeatureFlags = Utils.findRequiredViewAsType(source, R.id.rv_feature_flags, "field 'rvFeatureFlags'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FeatureFlagActivity target = this.target;
        // Unbinding twice throws, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.smartActionBar = null;
        target.rvFeatureFlags = null;
    }
}
