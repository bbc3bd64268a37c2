/*
 * Connects a HiddenTilesFragment to its layout views and later releases them. The constructor
 * finds the list and progress views by id in the inflated root, and the lookup fails if either
 * view is missing or the list has the wrong type. unbind nulls both fields and its own target, so
 * a second unbind throws.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class HiddenTilesFragment_ViewBinding implements Unbinder {
  private HiddenTilesFragment target;

  public HiddenTilesFragment_ViewBinding(HiddenTilesFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_hidden_tiles, "field 'listView'", ListView.class);
    target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
  }

  @Override
  public void unbind() {
    HiddenTilesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.viewProgress = null;
  }
}
