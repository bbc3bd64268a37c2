package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PelteDorBsItemShopBinding implements ViewBinding {
    public final ConstraintLayout optionsShopNow;
    public final ConstraintLayout rootView;

    /**
     * Both arguments are ConstraintLayout. The first becomes rootView and the second optionsShopNow, so
     * their order matters.
     */
    public PelteDorBsItemShopBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.optionsShopNow = constraintLayout2;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The item root is the shop option itself, so it fills both slots.
     */
    public static PelteDorBsItemShopBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        return new PelteDorBsItemShopBinding(constraintLayout, constraintLayout);
    }
}
