/*
 * Binds the product item view of a TileTypeListAdapter row holder from its row view, and clears it
 * again on unbind.
 */
package com.garnoto.tile.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.ProductItemView;

public class TileTypeListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private TileTypeListAdapter.ProductViewHolder target;

  public TileTypeListAdapter$ProductViewHolder_ViewBinding(
      TileTypeListAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the row has no view with this id or the view is not a ProductItemView.
    target.productItemView = Utils.findRequiredViewAsType(source, R.id.pit_product_item_view, "field 'productItemView'", ProductItemView.class);
  }

  @Override
  public void unbind() {
    TileTypeListAdapter.ProductViewHolder target = this.target;
    // Unbinding twice throws, as the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail on the check above.
    this.target = null;

    target.productItemView = null;
  }
}
