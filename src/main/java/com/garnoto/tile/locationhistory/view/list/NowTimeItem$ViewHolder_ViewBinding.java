/*
 * Binds the txtTime field of NowTimeItem.ViewHolder to the view with id timeframe under the given
 * root, and clears it again on unbind. The constructor fails inside findRequiredView if that view
 * is absent. unbind may run only once, since a second call finds the holder reference already
 * cleared and throws.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class NowTimeItem$ViewHolder_ViewBinding implements Unbinder {
  public NowTimeItem.ViewHolder viewHolder;

  public NowTimeItem$ViewHolder_ViewBinding(NowTimeItem.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    viewHolder.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.timeframe, "field 'txtTime'"), R.id.timeframe, "field 'txtTime'", TextView.class);
  }

  @Override
  public final void unbind() {
    NowTimeItem.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder reference first is what makes the null check above reject a repeated
    // unbind.
    this.viewHolder = null;
    viewHolder.txtTime = null;
  }
}
