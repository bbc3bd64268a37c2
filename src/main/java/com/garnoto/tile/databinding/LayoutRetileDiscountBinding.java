/*
 * Wraps an inflated retile-discount layout and exposes its ConstraintLayout root through the
 * ViewBinding contract.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

import com.garnoto.tile.views.AutoFitFontTextView;

public final class LayoutRetileDiscountBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutRetileDiscountBinding(ConstraintLayout rootView,
      AutoFitFontTextView replaceTileUrbUpsellTv) {
    this.rootView = rootView;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast with a NullPointerException naming the missing resource when the upsell text view
   * is absent; otherwise it casts the given root to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  public static LayoutRetileDiscountBinding bind(View rootView) {
    int id = R.id.replace_tile_urb_upsell_tv;
    AutoFitFontTextView found = ViewBindings.findChildViewById(rootView, id);
    if (found == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutRetileDiscountBinding((ConstraintLayout) rootView, found);
  }
}
