/*
 * Holds an AutoFitFontTextView root and a text reference of the same type, both supplied by the
 * caller. getRoot returns the root as a plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

public final class ItemLegalBinding implements ViewBinding {
  public final AutoFitFontTextView rootView;

  public final AutoFitFontTextView text;

  public ItemLegalBinding(AutoFitFontTextView rootView, AutoFitFontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
