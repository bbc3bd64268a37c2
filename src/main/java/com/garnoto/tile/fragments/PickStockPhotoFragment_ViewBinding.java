/*
 * Looks up the required grid view in the given root view during construction, stores it on the
 * fragment, and clears that field again on unbind.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PickStockPhotoFragment_ViewBinding implements Unbinder {
  private PickStockPhotoFragment target;

  public PickStockPhotoFragment_ViewBinding(PickStockPhotoFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    PickStockPhotoFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
