/*
 * Gives typed access to the obj_details_find_fragment views under a ConstraintLayout: a ring
 * button, a progress bar, a ProximityMeterView, three text views and a VolumeControlView. inflate
 * builds the tree and hands it to bind. bind searches for the seven children one by one and stops
 * at the first that is missing. The binding is built only when every child exists, so each public
 * field is non-null when the binding comes from bind.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.proximitymeter.ProximityMeterView;
import com.garnoto.tile.volumecontrol.VolumeControlView;

/**
 * Binding for R.layout.obj_details_find_fragment.
 */
public final class ObjDetailsFindFragmentBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button btnRing;

  public final ProgressBar progressFind;

  public final ProximityMeterView proximityMeter;

  public final TextView txtFindStatus;

  public final TextView txtRssi;

  public final TextView txtVolume;

  public final VolumeControlView volumeControl;

  /**
   * Stores the references without checking them, so a binding built directly, not through bind,
   * can hold nulls.
   */
  public ObjDetailsFindFragmentBinding(ConstraintLayout rootView, Button btnRing, ProgressBar progressFind, ProximityMeterView proximityMeter, TextView txtFindStatus, TextView txtRssi, TextView txtVolume, VolumeControlView volumeControl) {
    this.rootView = rootView;
    this.btnRing = btnRing;
    this.progressFind = progressFind;
    this.proximityMeter = proximityMeter;
    this.txtFindStatus = txtFindStatus;
    this.txtRssi = txtRssi;
    this.txtVolume = txtVolume;
    this.volumeControl = volumeControl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ObjDetailsFindFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. parent supplies layout parameters and is
   * used by addView only when attachToParent is true, so it must then be non-null.
   */
  public static ObjDetailsFindFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.obj_details_find_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ObjDetailsFindFragmentBinding bind(View rootView) {
    int id;
    // Worked case: if txt_rssi is absent, btn_ring, progress_find, proximity_meter and
    // txt_find_status are found first. Then id becomes R.id.txt_rssi and the block breaks, so
    // txt_volume and volume_control are never searched. The message carries the full resource name
    // of txt_rssi.
    missingId: {
      id = R.id.btn_ring;
      Button btnRing = ViewBindings.findChildViewById(rootView, id);
      if (btnRing == null) {
        break missingId;
      }

      id = R.id.progress_find;
      ProgressBar progressFind = ViewBindings.findChildViewById(rootView, id);
      if (progressFind == null) {
        break missingId;
      }

      id = R.id.proximity_meter;
      ProximityMeterView proximityMeter = ViewBindings.findChildViewById(rootView, id);
      if (proximityMeter == null) {
        break missingId;
      }

      id = R.id.txt_find_status;
      TextView txtFindStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtFindStatus == null) {
        break missingId;
      }

      id = R.id.txt_rssi;
      TextView txtRssi = ViewBindings.findChildViewById(rootView, id);
      if (txtRssi == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.volume_control;
      VolumeControlView volumeControl = ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups. A root of another type throws
      // ClassCastException, not the missing-view exception.
      return new ObjDetailsFindFragmentBinding((ConstraintLayout) rootView, btnRing, progressFind, proximityMeter, txtFindStatus, txtRssi, txtVolume, volumeControl);
    }
    // getResourceName turns the saved int ID into its package:type/entry form, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
