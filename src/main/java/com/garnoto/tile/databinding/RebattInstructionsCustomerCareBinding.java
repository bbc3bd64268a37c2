/*
 * Binds a ConstraintLayout root to its btnContactCC text view. It also requires a
 * txtInstructionsFooter text view, which the binding does not keep.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public final class RebattInstructionsCustomerCareBinding implements ViewBinding {
    public final AutoFitFontTextView btnContactCC;
    public final ConstraintLayout rootView;

    public RebattInstructionsCustomerCareBinding(ConstraintLayout constraintLayout, AutoFitFontTextView autoFitFontTextView) {
        this.rootView = constraintLayout;
        this.btnContactCC = autoFitFontTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RebattInstructionsCustomerCareBinding bind(View view) {
        // i is set before each lookup so the exception names whichever id was absent: btnContactCC
        // if that is missing, otherwise txtInstructionsFooter.
        int i = R.id.btnContactCC;
        AutoFitFontTextView autoFitFontTextView = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.btnContactCC);
        if (autoFitFontTextView != null) {
            i = R.id.txtInstructionsFooter;
            if (((AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.txtInstructionsFooter)) != null) {
                // The root is cast only after both lookups succeed; a root of another type fails
                // with ClassCastException.
                return new RebattInstructionsCustomerCareBinding((ConstraintLayout) view, autoFitFontTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
