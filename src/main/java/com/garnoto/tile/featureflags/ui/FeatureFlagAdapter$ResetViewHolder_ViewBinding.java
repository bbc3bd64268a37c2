/*
 * Binds the reset row's single text into its holder and clears it on unbind. A layout without that
 * id fails at bind time.
 */
package com.garnoto.tile.featureflags.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class FeatureFlagAdapter$ResetViewHolder_ViewBinding implements Unbinder {
    private FeatureFlagAdapter.ResetViewHolder target;

    public FeatureFlagAdapter$ResetViewHolder_ViewBinding(FeatureFlagAdapter.ResetViewHolder target, View source) {
        this.target = target;
        target.resetTextView = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'resetTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FeatureFlagAdapter.ResetViewHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.resetTextView = null;
    }
}
