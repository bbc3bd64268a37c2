/*
 * Binds a RelativeLayout root to the text view under selector_text, throwing with that id's
 * resource name if the text view is not found beneath the root.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

import com.garnoto.tile.views.AutoFitFontTextView;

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

    /**
     * The check and throw come before the cast, so a missing selector_text is reported even when
     * the root is also of the wrong type. Otherwise, a non-RelativeLayout root throws
     * ClassCastException at construction.
     */
    public static ShippingAddressAdministrativeAreaSelectorCtaBinding bind(View rootView) {
        int id = R.id.selector_text;
        AutoFitFontTextView selectorText = ViewBindings.findChildViewById(rootView, id);
        if (selectorText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ShippingAddressAdministrativeAreaSelectorCtaBinding((RelativeLayout) rootView, selectorText);
    }
}
