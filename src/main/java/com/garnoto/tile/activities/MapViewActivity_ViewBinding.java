/*
 * Binds the views of a MapViewActivity layout into twelve activity fields and attaches five click
 * handlers that call methods on the activity. The constructor looks up each required view by
 * resource id under the source view and casts it to the field's type. It keeps the five clickable
 * views so that unbind can detach their listeners. unbind clears those fields and listeners and
 * may run only once per binding.
 */
package com.garnoto.tile.activities;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class MapViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private MapViewActivity target;

  private View viewCenterMap;

  private View viewBottom;

  private View viewBluetoothEducation;

  private View viewGetDirections;

  private View viewBack;

  /**
   * Each lookup throws IllegalStateException quoting its description string if the id is missing
   * under source, and castView throws if the view has the wrong type. A mismatched layout
   * therefore fails here, not later with a NullPointerException. DebouncingOnClickListener ignores
   * clicks that arrive before the re-enable step posted after an accepted click has run, so a
   * rapid double tap calls the handler once.
   */
  public MapViewActivity_ViewBinding(final MapViewActivity target, View source) {
    this.target = target;

    View view;
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.cl_map_view, "field 'relativeLayout'", ConstraintLayout.class);
    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frame_toast_gmap, "field 'frameToast'", FrameLayout.class);
    target.frameMapView = Utils.findRequiredViewAsType(source, R.id.frame_mapview, "field 'frameMapView'", FrameLayout.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_center_map, "field 'btnTopCenterMap' and method 'centerMap'");
    target.btnTopCenterMap = Utils.castView(view, R.id.btn_center_map, "field 'btnTopCenterMap'", TextView.class);
    viewCenterMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.centerMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'toggleRingingOrNotifyWhenFound'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleRingingOrNotifyWhenFound();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.educationContainer = Utils.findRequiredViewAsType(source, R.id.map_education_container, "field 'educationContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_map_education_bluetooth_hint, "field 'bluetoothEducationText' and method 'onBluetoothEducationTextClick'");
    target.bluetoothEducationText = Utils.castView(view, R.id.tv_map_education_bluetooth_hint, "field 'bluetoothEducationText'", TextView.class);
    viewBluetoothEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBluetoothEducationTextClick();
      }
    });
    target.LpsText = Utils.findRequiredViewAsType(source, R.id.txt_lps, "field 'LpsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_directions, "field 'btnGetDirections' and method 'getDirectionsOrCenterMap'");
    // Stored as a plain View with no cast, so the layout can use any View type for this id.
    target.btnGetDirections = view;
    viewGetDirections = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getDirectionsOrCenterMap();
      }
    });
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    // Bound only for its click listener. The activity gets no field for this view, so unbind
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'goBackToDetailView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackToDetailView();
      }
    });
  }

  /**
   * The target reference is nulled first, so a repeated call throws instead of running again; the
   * local copy keeps the activity reachable for the clearing below. Removing the listeners drops
   * the anonymous listeners' references to the activity, so the views stop holding it.
   */
  @Override
  public void unbind() {
    MapViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.frameToast = null;
    target.frameMapView = null;
    target.txtLocation = null;
    target.btnTopCenterMap = null;
    target.btnBottom = null;
    target.progressBar = null;
    target.educationContainer = null;
    target.bluetoothEducationText = null;
    target.LpsText = null;
    target.btnGetDirections = null;
    target.txtStatus = null;

    viewCenterMap.setOnClickListener(null);
    viewCenterMap = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewBluetoothEducation.setOnClickListener(null);
    viewBluetoothEducation = null;
    viewGetDirections.setOnClickListener(null);
    viewGetDirections = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
