/*
 * Binds a brand row holder to its row layout: the constructor finds the required product item
 * view, throwing if it is absent or of another type, and unbind clears it, failing if called a
 * second time.
 */
package com.garnoto.tile.activation.brand;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.ProductItemView;

public class BrandListAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  private BrandListAdapter.BrandViewHolder target;

  public BrandListAdapter$BrandViewHolder_ViewBinding(BrandListAdapter.BrandViewHolder target,
      View source) {
    this.target = target;

    target.productItemView = Utils.findRequiredViewAsType(source, R.id.product_item_view, "field 'productItemView'", ProductItemView.class);
  }

  @Override
  public void unbind() {
    BrandListAdapter.BrandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productItemView = null;
  }
}
