package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Pairs a ConstraintLayout root with the DynamicActionBarView. It has no bind method, so the
 * constructor stores what it is given.
 */
public final class RebattInstructionsFragmentBinding implements ViewBinding {
    public final DynamicActionBarView dynamicActionBar;
    public final ConstraintLayout rootView;

    public RebattInstructionsFragmentBinding(ConstraintLayout constraintLayout, DynamicActionBarView dynamicActionBarView) {
        this.rootView = constraintLayout;
        this.dynamicActionBar = dynamicActionBarView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
