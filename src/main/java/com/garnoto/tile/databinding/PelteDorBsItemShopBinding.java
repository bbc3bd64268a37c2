package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PelteDorBsItemShopBinding implements ViewBinding {
    public final ConstraintLayout content;
    public final ConstraintLayout rootView;

    /**
     * Both arguments are ConstraintLayout. The first becomes rootView and the second content, so
     * their order matters.
     */
    public PelteDorBsItemShopBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.content = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
