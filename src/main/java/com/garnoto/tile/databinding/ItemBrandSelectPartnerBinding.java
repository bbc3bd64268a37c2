/*
 * Wraps a ProductItemView that is itself the whole row, so there are no child lookups. bind checks
 * only for null and casts the view to that type.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.ProductItemView;

public final class ItemBrandSelectPartnerBinding implements ViewBinding {
  public final ProductItemView rootView;

  public ItemBrandSelectPartnerBinding(ProductItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final ProductItemView getRoot() {
    return rootView;
  }

  public static ItemBrandSelectPartnerBinding bind(View rootView) {
    // A null view fails here with a message of just "rootView", before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemBrandSelectPartnerBinding((ProductItemView) rootView);
  }
}
