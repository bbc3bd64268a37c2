package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A RelativeLayout root holding one Button. getRoot returns the layout, not the button.
 */
public final class PelteDorRingTileButtonLayoutBinding implements ViewBinding {
    public final Button button;
    public final RelativeLayout rootView;

    public PelteDorRingTileButtonLayoutBinding(RelativeLayout relativeLayout, Button button2) {
        this.rootView = relativeLayout;
        this.button = button2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
