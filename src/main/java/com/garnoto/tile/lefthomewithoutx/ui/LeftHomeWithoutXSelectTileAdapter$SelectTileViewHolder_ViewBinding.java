/*
 * Binds the text view of a tile-selection row to its holder and clears it again on unbind.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class LeftHomeWithoutXSelectTileAdapter$SelectTileViewHolder_ViewBinding implements Unbinder {
  private LeftHomeWithoutXSelectTileAdapter.SelectTileViewHolder target;

  public LeftHomeWithoutXSelectTileAdapter$SelectTileViewHolder_ViewBinding(
      LeftHomeWithoutXSelectTileAdapter.SelectTileViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView; the quoted field name
    // goes into that error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    LeftHomeWithoutXSelectTileAdapter.SelectTileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.textView = null;
  }
}
