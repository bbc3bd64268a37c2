/*
 * Connects a BaseMapViewHolder to the five views of its inflated layout. The constructor resolves
 * each view by id, and unbind() clears the fields once. BaseMapViewHolder's constructor reaches
 * this class through ButterKnife.bind.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class BaseDetailsTipsFragment$BaseMapViewHolder_ViewBinding implements Unbinder {
  private BaseDetailsTipsFragment.BaseMapViewHolder target;

  public BaseDetailsTipsFragment$BaseMapViewHolder_ViewBinding(
      BaseDetailsTipsFragment.BaseMapViewHolder target, View source) {
    this.target = target;

    target.frameMap = Utils.findRequiredViewAsType(source, R.id.frame_map, "field 'frameMap'", FrameLayout.class);
    // viewMapOverlay is a plain View field, so it uses findRequiredView with no type check. The
    // other lookups also verify the view's class.
    target.viewMapOverlay = Utils.findRequiredView(source, R.id.view_map_overlay, "field 'viewMapOverlay'");
    target.txtMapInfo = Utils.findRequiredViewAsType(source, R.id.txt_map_info, "field 'txtMapInfo'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseDetailsTipsFragment.BaseMapViewHolder target = this.target;
    // Because target is cleared on the first call, a repeated unbind() throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameMap = null;
    target.viewMapOverlay = null;
    target.txtMapInfo = null;
    target.txtLocation = null;
    target.txtStatus = null;
  }
}
