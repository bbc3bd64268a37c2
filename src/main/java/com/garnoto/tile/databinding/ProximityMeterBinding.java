package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.proximitymeter.RadialSlider;

/**
 * Pairs a ConstraintLayout root with its RadialSlider. It has no bind method, so it is built
 * through the constructor.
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

}
