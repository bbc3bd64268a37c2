/*
 * Binds a RelativeLayout root to the text view under selector_text, failing if that view is
 * absent.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

import com.garnoto.tile.views.AutoFitFontTextView;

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

    /**
     * The lookup and null check come first, so the error message names selector_text. Only then is
     * the root cast, which throws ClassCastException for any root that is not a RelativeLayout.
     * findChildViewById is generic, so the found view needs no cast.
     */
    public static ShippingAddressCountrySelectorCtaBinding bind(View rootView) {
        int id = R.id.selector_text;
        AutoFitFontTextView selectorText = ViewBindings.findChildViewById(rootView, id);
        if (selectorText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ShippingAddressCountrySelectorCtaBinding((RelativeLayout) rootView, selectorText);
    }
}
