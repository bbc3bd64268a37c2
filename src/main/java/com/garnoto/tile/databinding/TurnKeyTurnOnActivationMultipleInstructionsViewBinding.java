/*
 * Wraps a FrameLayout that must contain a gradient image and a RecyclerView. bind checks both
 * children in that order, keeps only the RecyclerView, and otherwise throws naming the first
 * missing ID.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

public final class TurnKeyTurnOnActivationMultipleInstructionsViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public TurnKeyTurnOnActivationMultipleInstructionsViewBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.root = frameLayout;
        this.recyclerView = recyclerView;
    }

    public static TurnKeyTurnOnActivationMultipleInstructionsViewBinding bind(View view) {
        int i = R.id.gradient;
        // The gradient ImageView is only checked for presence and is not stored. A layout without
        // it still makes bind fail.
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.rv_compat_devices;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The passed view is cast directly to FrameLayout, so it must be the layout's
                // root.
                return new TurnKeyTurnOnActivationMultipleInstructionsViewBinding((FrameLayout) view, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
