/*
 * Binds the tiles fragment's RecyclerView and action bar from its inflated layout and nulls both
 * on unbind. Both lookups are required, so a layout missing either id fails when the binding is
 * constructed.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class LeftYWithoutXConfigureTilesFragment_ViewBinding implements Unbinder {
  public LeftYWithoutXConfigureTilesFragment target;
  
  public LeftYWithoutXConfigureTilesFragment_ViewBinding(LeftYWithoutXConfigureTilesFragment target, View source) {
    this.target = target;
    // castView throws if the view under rv_tiles is not a RecyclerView.
    target.rvTiles = Utils.<RecyclerView>castView(Utils.findRequiredView(source, R.id.rv_tiles, "field 'rvTiles'"), R.id.rv_tiles, "field 'rvTiles'", RecyclerView.class);
    target.dynamicActionBar = Utils.<DynamicActionBarView>castView(Utils.findRequiredView(source, R.id.dynamic_action_bar, "field 'dynamicActionBar'"), R.id.dynamic_action_bar, "field 'dynamicActionBar'", DynamicActionBarView.class);
  }
  
  @Override
  public final void unbind() {
    LeftYWithoutXConfigureTilesFragment leftYWithoutXConfigureTilesFragment = this.target;
    // target marks the binding as live; once it is cleared, a second unbind throws.
    if (leftYWithoutXConfigureTilesFragment != null) {
      this.target = null;
      leftYWithoutXConfigureTilesFragment.rvTiles = null;
      leftYWithoutXConfigureTilesFragment.dynamicActionBar = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
