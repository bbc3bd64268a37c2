/*
 * Finds the fragment's action bar and tile list in the inflated view, checks their classes and
 * stores them in the fragment's fields. unbind clears those fields along with the target. The
 * target doubles as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binds the action bar and the tile list. There are no click listeners, so unbind only clears
 * fields.
 */
public class ConfigureTileToTrustedPlaceFragment_ViewBinding implements Unbinder {
  public ConfigureTileToTrustedPlaceFragment target;

  public ConfigureTileToTrustedPlaceFragment_ViewBinding(ConfigureTileToTrustedPlaceFragment target, View source) {
    this.target = target;
    // findRequiredView fails when the id is missing from the layout; the message names the field
    // it was meant for.
    target.dynamicActionBar = Utils.<DynamicActionBarView>castView(Utils.findRequiredView(source, R.id.dynamicActionBar, "field 'dynamicActionBar'"), R.id.dynamicActionBar, "field 'dynamicActionBar'", DynamicActionBarView.class);
    target.rvTiles = Utils.<RecyclerView>castView(Utils.findRequiredView(source, R.id.rvTiles, "field 'rvTiles'"), R.id.rvTiles, "field 'rvTiles'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    ConfigureTileToTrustedPlaceFragment configureTileToTrustedPlaceFragment = this.target;
    if (configureTileToTrustedPlaceFragment != null) {
      this.target = null;
      configureTileToTrustedPlaceFragment.dynamicActionBar = null;
      configureTileToTrustedPlaceFragment.rvTiles = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
