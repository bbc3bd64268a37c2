/*
 * Creates a binding for a title row whose inflated root is itself the title text view, so no child
 * lookup takes place. The single inflate method builds the view and stores it in both fields.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public final class ItemLegalTitleBinding implements ViewBinding {
  public final AutoFitFontTextView rootView;

  public final AutoFitFontTextView titleText;

  public ItemLegalTitleBinding(AutoFitFontTextView rootView, AutoFitFontTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemLegalTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent only supplies layout parameters here; the view is never attached, so the caller must
    // add it.
    View root = inflater.inflate(R.layout.item_legal_title, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be an AutoFitFontTextView, or this cast throws ClassCastException. The same
    // object then fills both the root and title fields.
    AutoFitFontTextView titleView = (AutoFitFontTextView) root;
    return new ItemLegalTitleBinding(titleView, titleView);
  }
}
