/*
 * Binds the tile list and the action bar of the selection screen to its fragment fields, and
 * clears both on unbind.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class LeftHomeWithoutXSelectTilesFragment_ViewBinding implements Unbinder {
  private LeftHomeWithoutXSelectTilesFragment target;

  public LeftHomeWithoutXSelectTilesFragment_ViewBinding(LeftHomeWithoutXSelectTilesFragment target,
      View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type, so a broken
    // layout fails at bind time rather than as a later null.
    target.rvTiles = Utils.findRequiredViewAsType(source, R.id.rv_tiles, "field 'rvTiles'", RecyclerView.class);
    target.dynamicActionBar = Utils.findRequiredViewAsType(source, R.id.dynamic_action_bar, "field 'dynamicActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    LeftHomeWithoutXSelectTilesFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTiles = null;
    target.dynamicActionBar = null;
  }
}
