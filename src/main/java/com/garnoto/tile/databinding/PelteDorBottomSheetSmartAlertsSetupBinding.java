/*
 * Binds a bottom-sheet layout whose only required child is btnSmartAlertsSetup. bind returns that
 * child with the root, or throws if the child is absent.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Pairs a ConstraintLayout root with one text view. bind finds the text view by id.
 */
public final class PelteDorBottomSheetSmartAlertsSetupBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AutoFitFontTextView btnSmartAlertsSetup;

    public PelteDorBottomSheetSmartAlertsSetupBinding(ConstraintLayout constraintLayout, AutoFitFontTextView autoFitFontTextView) {
        this.rootView = constraintLayout;
        this.btnSmartAlertsSetup = autoFitFontTextView;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the root's concrete type
     * without a cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With only one lookup, the constant id serves both the search and the error message. The root
     * is cast only after the child is found, so a missing child is reported before a wrong root
     * type would be.
     */
    public static PelteDorBottomSheetSmartAlertsSetupBinding bind(View view) {
        AutoFitFontTextView autoFitFontTextView = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.btnSmartAlertsSetup);
        if (autoFitFontTextView != null) {
            return new PelteDorBottomSheetSmartAlertsSetupBinding((ConstraintLayout) view, autoFitFontTextView);
        }
        String resourceName = view.getResources().getResourceName(R.id.btnSmartAlertsSetup);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
