/*
 * Binds and clears the switch of an eligible-tile row, on top of the text view that the superclass
 * binding handles. The superclass constructor runs first, so textView is set before switchEnable.
 * On unbind the order reverses: switchEnable is cleared first, then the superclass clears
 * textView.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.view.View;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class LeftHomeWithoutXSelectTileAdapter$EligibleTileViewHolder_ViewBinding extends LeftHomeWithoutXSelectTileAdapter$SelectTileViewHolder_ViewBinding {
  private LeftHomeWithoutXSelectTileAdapter.EligibleTileViewHolder target;

  public LeftHomeWithoutXSelectTileAdapter$EligibleTileViewHolder_ViewBinding(
      LeftHomeWithoutXSelectTileAdapter.EligibleTileViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the row layout has no view with this id or that view is not a Switch.
    target.switchEnable = Utils.findRequiredViewAsType(source, R.id.switch_enable, "field 'switchEnable'", Switch.class);
  }

  @Override
  public void unbind() {
    LeftHomeWithoutXSelectTileAdapter.EligibleTileViewHolder target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchEnable = null;

    super.unbind();
  }
}
