/*
 * Binds a ConstraintLayout root to the RadialSlider found beneath it under radial_slider, failing
 * with the slider's resource name if it is absent.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

import com.garnoto.tile.proximitymeter.RadialSlider;

/**
 * Pairs a ConstraintLayout root with its RadialSlider.
 */
public final class ProximityMeterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RadialSlider radialSlider;

    public ProximityMeterBinding(ConstraintLayout constraintLayout, RadialSlider radialSlider2) {
        this.rootView = constraintLayout;
        this.radialSlider = radialSlider2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The labeled block gives one exit for a missing view. break missingId skips the return and
     * falls through to the throw, with id still holding the id that was being looked up.
     * findChildViewById is generic, so the slider needs no explicit cast.
     */
    public static ProximityMeterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.radial_slider;
            RadialSlider radialSlider = ViewBindings.findChildViewById(rootView, id);
            if (radialSlider == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new ProximityMeterBinding((ConstraintLayout) rootView, radialSlider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
