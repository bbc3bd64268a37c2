/*
 * Wraps a FrameLayout root whose layout must contain a map_placeholder image; the binding keeps
 * only the root.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

public final class PelteDorFixedMapBkgBinding implements ViewBinding {
    public final FrameLayout rootView;

    public PelteDorFixedMapBkgBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The root is cast before the check, so a non-FrameLayout root fails with ClassCastException
     * even when map_placeholder is present. The image is required, but only its presence is
     * tested.
     */
    public static PelteDorFixedMapBkgBinding bind(View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.map_placeholder)) != null) {
            return new PelteDorFixedMapBkgBinding(frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.map_placeholder)));
    }
}
