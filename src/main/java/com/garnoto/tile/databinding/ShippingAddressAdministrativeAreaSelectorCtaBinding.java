package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * A RelativeLayout root with its selectorText view. It has no bind method, and the constructor
 * stores its arguments without any null check.
 */
public final class ShippingAddressAdministrativeAreaSelectorCtaBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AutoFitFontTextView selectorText;

    public ShippingAddressAdministrativeAreaSelectorCtaBinding(RelativeLayout relativeLayout, AutoFitFontTextView autoFitFontTextView) {
        this.rootView = relativeLayout;
        this.selectorText = autoFitFontTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
