/*
 * Wraps a layout whose root view is itself the label text view, so there are no children to look
 * up.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

public final class PremiumLabelBinding implements ViewBinding {
    public final AutoFitFontTextView rootView;

    public PremiumLabelBinding(AutoFitFontTextView autoFitFontTextView) {
        this.rootView = autoFitFontTextView;
    }

    @Override
    public final AutoFitFontTextView getRoot() {
        return this.rootView;
    }

    /**
     * A null view throws NullPointerException with the message rootView. A non-null view that is
     * not an AutoFitFontTextView throws ClassCastException at the cast.
     */
    public static PremiumLabelBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new PremiumLabelBinding((AutoFitFontTextView) view);
    }
}
