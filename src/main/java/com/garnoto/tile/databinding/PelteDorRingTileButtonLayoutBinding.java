/*
 * Binds a RelativeLayout root to its btnMain button, throwing if that button cannot be found
 * beneath the root.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

public final class PelteDorRingTileButtonLayoutBinding implements ViewBinding {
    public final Button btnMain;
    public final RelativeLayout rootView;

    public PelteDorRingTileButtonLayoutBinding(RelativeLayout relativeLayout, Button button2) {
        this.rootView = relativeLayout;
        this.btnMain = button2;
    }

    /**
     * Returning RelativeLayout instead of View lets callers use the root's concrete type without
     * casting.
     */
    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a single lookup, the error uses R.id.btnMain directly. The root is cast only once the
     * button is found.
     */
    public static PelteDorRingTileButtonLayoutBinding bind(View view) {
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnMain);
        if (button != null) {
            return new PelteDorRingTileButtonLayoutBinding((RelativeLayout) view, button);
        }
        String resourceName = view.getResources().getResourceName(R.id.btnMain);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
