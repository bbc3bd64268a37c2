/*
 * Pairs a LinearLayout root with a nested purchase-button binding, both passed to the constructor.
 * getRoot returns the outer root only.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemPremiumHeaderBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final BtnPurchaseB1Binding purchaseButton;

  public ItemPremiumHeaderBinding(LinearLayout rootLayout,
      BtnPurchaseB1Binding purchaseButton) {
    this.rootLayout = rootLayout;
    this.purchaseButton = purchaseButton;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
