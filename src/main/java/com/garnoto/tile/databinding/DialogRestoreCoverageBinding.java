/*
 * Wraps an inflated dialog layout whose root is a FrameLayout and returns that root through the
 * ViewBinding contract.
 */
package com.garnoto.tile.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

public final class DialogRestoreCoverageBinding implements ViewBinding {

  private final FrameLayout rootView;

  public DialogRestoreCoverageBinding(FrameLayout rootView, AutoFitFontTextView dialogTitle,
      AutoFitFontTextView dialogMessage, ImageView dialogRestoreCoverageIcon,
      AutoFitFontTextView dialogRestoreCoveragePositiveButton) {
    this.rootView = rootView;
  }

  /**
   * Returns the FrameLayout passed to the constructor; the field is final, so it stays the same
   * view for the binding's lifetime.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
