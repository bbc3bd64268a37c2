package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Pairs a ConstraintLayout root with one text view. It has no bind method, so instances come only
 * from the constructor.
 */
public final class PelteDorBottomSheetSmartAlertsSetupBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AutoFitFontTextView textView;

    public PelteDorBottomSheetSmartAlertsSetupBinding(ConstraintLayout constraintLayout, AutoFitFontTextView autoFitFontTextView) {
        this.rootView = constraintLayout;
        this.textView = autoFitFontTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
