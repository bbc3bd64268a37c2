package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * A RelativeLayout root with one selectorText view. No lookup or null check happens; the
 * constructor stores what it is given.
 */
public final class ShippingAddressCountrySelectorCtaBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AutoFitFontTextView selectorText;

    public ShippingAddressCountrySelectorCtaBinding(RelativeLayout relativeLayout, AutoFitFontTextView autoFitFontTextView) {
        this.rootView = relativeLayout;
        this.selectorText = autoFitFontTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
