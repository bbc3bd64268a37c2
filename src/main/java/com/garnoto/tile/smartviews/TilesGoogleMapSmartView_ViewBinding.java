/*
 * Binds the three layout views of a TilesGoogleMapSmartView into its fields and wires a click on
 * the empty view to showNoLocationsDialog; unbind reverses all of it.
 */
package com.garnoto.tile.smartviews;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TilesGoogleMapSmartView_ViewBinding implements Unbinder {
  public TilesGoogleMapSmartView target;

  public View noLocationsView;

  public TilesGoogleMapSmartView_ViewBinding(TilesGoogleMapSmartView target, View source) {
    this.target = target;

    // The required-view lookups throw if the id is missing from source, and the message names the
    // field.
    target.frameMap = Utils.findRequiredViewAsType(source, R.id.frame_map, "field 'frameMap'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'viewNoLocations' and method 'showNoLocationsDialog'");
    target.viewNoLocations = view;
    // Kept so that unbind can still remove the click listener after the target's field is cleared.
    noLocationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showNoLocationsDialog();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_community_card, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TilesGoogleMapSmartView target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameMap = null;
    target.viewNoLocations = null;
    target.recyclerView = null;

    noLocationsView.setOnClickListener(null);
    noLocationsView = null;
  }
}
