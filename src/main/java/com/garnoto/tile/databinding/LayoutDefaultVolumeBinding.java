/*
 * Binds the layout_default_volume layout, keeping its root as a plain View together with a
 * container and a status text found inside it. Inflation goes through bind, which requires both
 * children and reports the first missing one by resource name.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.layout_default_volume.
 */
public final class LayoutDefaultVolumeBinding implements ViewBinding {
  /**
   * Typed as View, so bind casts nothing and accepts any root type.
   */
  private final View rootView;

  public final LinearLayout defaultVolumeContainer;

  public final TextView defaultVolumeStatus;

  public LayoutDefaultVolumeBinding(View rootView, LinearLayout defaultVolumeContainer, TextView defaultVolumeStatus) {
    this.rootView = rootView;
    this.defaultVolumeContainer = defaultVolumeContainer;
    this.defaultVolumeStatus = defaultVolumeStatus;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutDefaultVolumeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDefaultVolumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params to the inflated root; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_default_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDefaultVolumeBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the child not found;
    // defaultVolumeContainer is checked before defaultVolumeStatus.
    missingId: {
      id = R.id.defaultVolumeContainer;
      LinearLayout defaultVolumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultVolumeContainer == null) {
        break missingId;
      }

      id = R.id.defaultVolumeStatus;
      TextView defaultVolumeStatus = ViewBindings.findChildViewById(rootView, id);
      if (defaultVolumeStatus == null) {
        break missingId;
      }

      return new LayoutDefaultVolumeBinding(rootView, defaultVolumeContainer, defaultVolumeStatus);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
