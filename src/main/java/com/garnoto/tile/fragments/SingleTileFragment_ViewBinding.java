/*
 * Connects a SingleTileFragment to its inflated view. After the base class binds its own views,
 * the constructor looks up three views by id and casts them into the fragment's fields, then wires
 * two buttons to fragment methods through debouncing click listeners. unbind reverses this and may
 * run only once.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.ProximityMeterView;
import com.garnoto.tile.volumecontrol.VolumeControlView;

public class SingleTileFragment_ViewBinding extends BaseDetailsFragment_ViewBinding {
  private SingleTileFragment target;

  private View ringTileView;

  private View proximitySegmentsView;

  public SingleTileFragment_ViewBinding(final SingleTileFragment target, View source) {
    // super runs first so the base bindings exist before this class adds its own; unbind mirrors
    // that by calling super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    target.volumeControlView = Utils.findRequiredViewAsType(source, R.id.view_volume_control, "field 'volumeControlView'", VolumeControlView.class);
    target.proximityMeterView = Utils.findRequiredViewAsType(source, R.id.proximity_meter, "field 'proximityMeterView'", ProximityMeterView.class);
    target.txtRssi = Utils.findRequiredViewAsType(source, R.id.txt_rssi, "field 'txtRssi'", TextView.class);
    // findRequiredView throws if the id is absent from the inflated layout, so the layout must
    // contain both buttons.
    view = Utils.findRequiredView(source, R.id.btn_ring_tile, "method 'toggleRingOrMarkAsLost'");
    ringTileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleRingOrMarkAsLost();
      }
    });
    view = Utils.findRequiredView(source, R.id.single_tile_share_button, "method 'toggleProximitySegments'");
    proximitySegmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleProximitySegments();
      }
    });
  }

  @Override
  public void unbind() {
    SingleTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above; the listeners are
    // removed so the buttons stop holding the fragment.
    this.target = null;

    target.volumeControlView = null;
    target.proximityMeterView = null;
    target.txtRssi = null;

    ringTileView.setOnClickListener(null);
    ringTileView = null;
    proximitySegmentsView.setOnClickListener(null);
    proximitySegmentsView = null;

    super.unbind();
  }
}
