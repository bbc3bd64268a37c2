/*
 * Pairs a LinearLayout root with its auto-fitting CTA text view; it has no inflate or bind here,
 * so callers must pass both views to the constructor.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

public final class BtnBottomCtaBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AutoFitFontTextView ctaText;

  public BtnBottomCtaBinding(LinearLayout rootView,
      AutoFitFontTextView ctaText) {
    this.rootView = rootView;
    this.ctaText = ctaText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
