/*
 * Holds a RelativeLayout and its call-to-action text view. With no bind method here, the caller
 * must supply both views to the constructor, and getRoot returns the RelativeLayout.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

public final class WhatHappenedDateSelectorCtaBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AutoFitFontTextView ctaText;

    public WhatHappenedDateSelectorCtaBinding(RelativeLayout relativeLayout, AutoFitFontTextView autoFitFontTextView) {
        this.root = relativeLayout;
        this.ctaText = autoFitFontTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
