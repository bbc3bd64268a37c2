/*
 * Holds a ConstraintLayout root and an auto-fitting text view, both taken unchecked from the
 * constructor. getRoot returns the root as a plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

public final class LayoutEnrollLirRegistrationBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AutoFitFontTextView text;

  public LayoutEnrollLirRegistrationBinding(ConstraintLayout rootLayout,
      AutoFitFontTextView text) {
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
