/*
 * Binds the title TextView and the list RecyclerView of BottomSheetFragmentV1 from an inflated
 * view, and clears them again. The constructor does the binding, and unbind() undoes it.
 */
package com.garnoto.tile.locationhistory.view.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class BottomSheetFragmentV1_ViewBinding implements Unbinder {
  public BottomSheetFragmentV1 target;

  public BottomSheetFragmentV1_ViewBinding(BottomSheetFragmentV1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails at binding and not later.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.csv_list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BottomSheetFragmentV1 target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;
  }
}
