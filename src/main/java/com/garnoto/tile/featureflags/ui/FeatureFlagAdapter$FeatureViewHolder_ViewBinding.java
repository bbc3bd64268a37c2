/*
 * Binds the single title text of a feature row into its holder and clears it again on unbind. A
 * missing id fails at bind time, naming the field.
 */
package com.garnoto.tile.featureflags.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class FeatureFlagAdapter$FeatureViewHolder_ViewBinding implements Unbinder {
    private FeatureFlagAdapter.FeatureViewHolder target;

    public FeatureFlagAdapter$FeatureViewHolder_ViewBinding(FeatureFlagAdapter.FeatureViewHolder target, View source) {
        this.target = target;
        target.featureFlagTextView = Utils.findRequiredViewAsType(source, R.id.txt_feature_flag, "field 'featureFlagTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FeatureFlagAdapter.FeatureViewHolder target = this.target;
        // The target is nulled on the first unbind, so calling it again throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.featureFlagTextView = null;
    }
}
