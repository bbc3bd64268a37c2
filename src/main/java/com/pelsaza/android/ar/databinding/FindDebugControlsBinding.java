/*
 * Inflates or wraps the find_debug_controls layout and exposes its debug widgets as final fields.
 * bind looks up ten child views by id in a fixed order. At the first id that is missing, it stops
 * and throws with that id's resource name. Nothing is partly bound. The root view must be a
 * LinearLayout, and it serves as both rootView and debugControls, so debugControls is never looked
 * up by id.
 */
package com.pelsaza.android.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.google.android.material.slider.RangeSlider;

/**
 * Binding for R.layout.find_debug_controls.
 */
public final class FindDebugControlsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both parameters.
   */
  public final LinearLayout debugControls;

  public final TextView hereEntryThresholdFt;

  public final TextView hereExitThresholdFt;

  public final RangeSlider dbgHereHitRange;

  public final TextView dbgAngleDeltaFilterMin;

  public final TextView dbgAngleDeltaFilterMax;

  public final RangeSlider dbgAngleDeltaFilterThresholds;

  public final CheckBox dbgFilterAngles;

  public final CheckBox dbgVirtualTileBearing;

  public final EditText dbgTilePosRecalibTime;

  public final Button dbgExitBtn;

  public FindDebugControlsBinding(LinearLayout rootView, LinearLayout debugControls, TextView hereEntryThresholdFt, TextView hereExitThresholdFt, RangeSlider dbgHereHitRange, TextView dbgAngleDeltaFilterMin, TextView dbgAngleDeltaFilterMax, RangeSlider dbgAngleDeltaFilterThresholds, CheckBox dbgFilterAngles, CheckBox dbgVirtualTileBearing, EditText dbgTilePosRecalibTime, Button dbgExitBtn) {
    this.rootView = rootView;
    this.debugControls = debugControls;
    this.hereEntryThresholdFt = hereEntryThresholdFt;
    this.hereExitThresholdFt = hereExitThresholdFt;
    this.dbgHereHitRange = dbgHereHitRange;
    this.dbgAngleDeltaFilterMin = dbgAngleDeltaFilterMin;
    this.dbgAngleDeltaFilterMax = dbgAngleDeltaFilterMax;
    this.dbgAngleDeltaFilterThresholds = dbgAngleDeltaFilterThresholds;
    this.dbgFilterAngles = dbgFilterAngles;
    this.dbgVirtualTileBearing = dbgVirtualTileBearing;
    this.dbgTilePosRecalibTime = dbgTilePosRecalibTime;
    this.dbgExitBtn = dbgExitBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FindDebugControlsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FindDebugControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so the inflated root
    // is returned rather than the parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.find_debug_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FindDebugControlsBinding bind(View rootView) {
    // Holds the id being looked up, so the code after the block can name whichever lookup failed.
    int id;
    // A break leaves this labelled block and falls through to the throw; the return at its end is
    // the only normal exit.
    missingId: {
      id = R.id.hereEntryThresholdFt;
      // The search runs through the root's child views rather than matching the root itself.
      TextView hereEntryThresholdFt = ViewBindings.findChildViewById(rootView, id);
      if (hereEntryThresholdFt == null) {
        break missingId;
      }

      id = R.id.hereExitThresholdFt;
      TextView hereExitThresholdFt = ViewBindings.findChildViewById(rootView, id);
      if (hereExitThresholdFt == null) {
        break missingId;
      }

      id = R.id.dbgHereHitRange;
      RangeSlider dbgHereHitRange = ViewBindings.findChildViewById(rootView, id);
      if (dbgHereHitRange == null) {
        break missingId;
      }

      id = R.id.dbgAngleDeltaFilterMin;
      TextView dbgAngleDeltaFilterMin = ViewBindings.findChildViewById(rootView, id);
      if (dbgAngleDeltaFilterMin == null) {
        break missingId;
      }

      id = R.id.dbgAngleDeltaFilterMax;
      TextView dbgAngleDeltaFilterMax = ViewBindings.findChildViewById(rootView, id);
      if (dbgAngleDeltaFilterMax == null) {
        break missingId;
      }

      id = R.id.dbgAngleDeltaFilterThresholds;
      RangeSlider dbgAngleDeltaFilterThresholds = ViewBindings.findChildViewById(rootView, id);
      if (dbgAngleDeltaFilterThresholds == null) {
        break missingId;
      }

      id = R.id.dbgFilterAngles;
      CheckBox dbgFilterAngles = ViewBindings.findChildViewById(rootView, id);
      if (dbgFilterAngles == null) {
        break missingId;
      }

      id = R.id.dbgVirtualTileBearing;
      CheckBox dbgVirtualTileBearing = ViewBindings.findChildViewById(rootView, id);
      if (dbgVirtualTileBearing == null) {
        break missingId;
      }

      id = R.id.dbgTilePosRecalibTime;
      EditText dbgTilePosRecalibTime = ViewBindings.findChildViewById(rootView, id);
      if (dbgTilePosRecalibTime == null) {
        break missingId;
      }

      id = R.id.dbgExitBtn;
      Button dbgExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (dbgExitBtn == null) {
        break missingId;
      }

      // Both casts require a LinearLayout root. A root of any other type throws ClassCastException
      // here, even when all ten children were found.
      return new FindDebugControlsBinding((LinearLayout) rootView, (LinearLayout) rootView, hereEntryThresholdFt, hereExitThresholdFt, dbgHereHitRange, dbgAngleDeltaFilterMin, dbgAngleDeltaFilterMax, dbgAngleDeltaFilterThresholds, dbgFilterAngles, dbgVirtualTileBearing, dbgTilePosRecalibTime, dbgExitBtn);
    }
    // getResourceName gives the full package:type/entry name, so the message says exactly which
    // view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null field, so callers never
    // get a binding with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
