/*
 * Holds the views of the approximate-location error screen. The constructor stores the root
 * ConstraintLayout and the action button as given, and getRoot returns that same root without any
 * lookup.
 */
package com.pelsaza.core.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragNuxPermissionApproximateLocationErrorBinding implements ViewBinding {
    public final Button actionButton;
    public final ConstraintLayout root;

    public FragNuxPermissionApproximateLocationErrorBinding(ConstraintLayout root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
