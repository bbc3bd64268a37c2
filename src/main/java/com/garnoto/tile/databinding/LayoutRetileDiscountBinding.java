package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Only the root layout is kept; the upsell view is passed in after the caller has checked that it
 * exists.
 */
public final class LayoutRetileDiscountBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutRetileDiscountBinding(ConstraintLayout rootView,
      AutoFitFontTextView replaceTileUrbUpsellTv) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
