/*
 * Binds a RelativeLayout root to its category text view. It also requires a dropdown image, which
 * is not stored.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public final class RegistrationCategorySelectorCtaBinding implements ViewBinding {
    public final AutoFitFontTextView category;
    public final RelativeLayout rootView;

    public RegistrationCategorySelectorCtaBinding(RelativeLayout relativeLayout, AutoFitFontTextView autoFitFontTextView) {
        this.rootView = relativeLayout;
        this.category = autoFitFontTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RegistrationCategorySelectorCtaBinding bind(View view) {
        // i tracks the current lookup. A missing category reports category; a present category
        // with no dropdown reports dropdown.
        int i = R.id.category;
        AutoFitFontTextView autoFitFontTextView = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.category);
        if (autoFitFontTextView != null) {
            i = R.id.dropdown;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.dropdown)) != null) {
                // The root is cast only after both children are found; a non-RelativeLayout root
                // fails here with ClassCastException.
                return new RegistrationCategorySelectorCtaBinding((RelativeLayout) view, autoFitFontTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
