/*
 * Holds an AutoFitFontTextView root and a terms text reference of the same type, both supplied
 * directly by the caller. getRoot returns the root as a plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

public final class LayoutTxtPremiumTermsBinding implements ViewBinding {
  public final AutoFitFontTextView rootView;

  public final AutoFitFontTextView termsText;

  public LayoutTxtPremiumTermsBinding(AutoFitFontTextView rootView,
      AutoFitFontTextView termsText) {
    this.rootView = rootView;
    this.termsText = termsText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
