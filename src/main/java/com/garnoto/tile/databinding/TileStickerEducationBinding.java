/*
 * Holds a ConstraintLayout root and a button, built only through its constructor.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TileStickerEducationBinding implements ViewBinding {
    public final Button button;
    public final ConstraintLayout rootView;

    /**
     * The button comes first and the root second, unlike the other bindings here, whose
     * constructors take the root first.
     */
    public TileStickerEducationBinding(Button button2, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.button = button2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
