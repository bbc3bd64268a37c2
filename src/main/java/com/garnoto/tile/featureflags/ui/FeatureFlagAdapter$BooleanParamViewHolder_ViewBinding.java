/*
 * Binds the four views of a boolean-parameter row, a name text, a value text, a source image and a
 * switch, into the holder's fields. Each lookup must find a view of the stated type. unbind nulls
 * the same four fields and can run only once per binding.
 */
package com.garnoto.tile.featureflags.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class FeatureFlagAdapter$BooleanParamViewHolder_ViewBinding implements Unbinder {
    private FeatureFlagAdapter.BooleanParamViewHolder target;

    public FeatureFlagAdapter$BooleanParamViewHolder_ViewBinding(FeatureFlagAdapter.BooleanParamViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType casts the view found by id. The field description names the field
        // in the error raised when the layout lacks that id.
        target.featureParamTextView = Utils.findRequiredViewAsType(source, R.id.txt_feature_param, "field 'featureParamTextView'", TextView.class);
        target.featureValueTextView = Utils.findRequiredViewAsType(source, R.id.txt_feature_value, "field 'featureValueTextView'", TextView.class);
        target.sourceImageView = Utils.findRequiredViewAsType(source, R.id.param_source, "field 'sourceImageView'", ImageView.class);
        target.switchFlag = Utils.findRequiredViewAsType(source, R.id.switch_flag, "field 'switchFlag'", Switch.class);
    }

    @Override
    public void unbind() {
        FeatureFlagAdapter.BooleanParamViewHolder target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.featureParamTextView = null;
        target.featureValueTextView = null;
        target.sourceImageView = null;
        target.switchFlag = null;
    }
}
