/*
 * Wraps a purchase button layout whose FrameLayout root holds one AutoFitFontTextView. Other
 * bindings call bind on an included container, so it serves as a nested binding and reports its
 * own missing child.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public final class BtnPurchaseB1Binding implements ViewBinding {
  public final FrameLayout rootView;

  public final AutoFitFontTextView purchaseButton;

  public BtnPurchaseB1Binding(FrameLayout rootView,
      AutoFitFontTextView purchaseButton) {
    this.rootView = rootView;
    this.purchaseButton = purchaseButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming btn_purchase when that child is absent, so a caller such as
   * a parent bind fails with this message rather than its own.
   */
  public static BtnPurchaseB1Binding bind(View rootView) {
    AutoFitFontTextView purchaseButton = ViewBindings.findChildViewById(rootView, R.id.btn_purchase);
    if (purchaseButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_purchase);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a type check, so a non-FrameLayout container throws
    // ClassCastException.
    return new BtnPurchaseB1Binding((FrameLayout) rootView, purchaseButton);
  }
}
