/*
 * Binds the txtTime field of TimeframeItem.ViewHolder to the view with id timeframe under the
 * given root, and clears it on unbind. The constructor fails inside findRequiredView when that
 * view is missing. unbind may be called only once, because a second call sees the cleared holder
 * reference and throws.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TimeframeItem$ViewHolder_ViewBinding implements Unbinder {
  public TimeframeItem.ViewHolder viewHolder;

  public TimeframeItem$ViewHolder_ViewBinding(TimeframeItem.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    viewHolder.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.timeframe, "field 'txtTime'"), R.id.timeframe, "field 'txtTime'", TextView.class);
  }

  @Override
  public final void unbind() {
    TimeframeItem.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the holder reference first is what lets the check above reject a repeated unbind.
    this.viewHolder = null;
    viewHolder.txtTime = null;
  }
}
