/*
 * Binds the layout_edit_node_firmware_section layout, exposing one LinearLayout and two TextViews
 * from under its root as final fields. Both inflate overloads route through bind. bind checks
 * firmware_container, txt_tile_expected_firmware and txt_tile_firmware in that order. It throws a
 * NullPointerException with the resource name of the first one absent.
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
 * Binding for R.layout.layout_edit_node_firmware_section.
 */
public final class LayoutEditNodeFirmwareSectionBinding implements ViewBinding {
  /**
   * Kept as View, so the root is used without a cast and its type is not checked.
   */
  private final View rootView;

  public final LinearLayout firmwareContainer;

  public final TextView txtTileExpectedFirmware;

  public final TextView txtTileFirmware;

  /**
   * bind passes these only after each has been found, in lookup order.
   */
  public LayoutEditNodeFirmwareSectionBinding(View rootView, LinearLayout firmwareContainer, TextView txtTileExpectedFirmware, TextView txtTileFirmware) {
    this.rootView = rootView;
    this.firmwareContainer = firmwareContainer;
    this.txtTileExpectedFirmware = txtTileExpectedFirmware;
    this.txtTileFirmware = txtTileFirmware;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no layout params; the caller must add it to a container.
   */
  public static LayoutEditNodeFirmwareSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditNodeFirmwareSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater so a given parent only supplies layout params; the explicit
    // addView attaches, and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_node_firmware_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditNodeFirmwareSectionBinding bind(View rootView) {
    int id;
    // Each step records its ID in id before searching, so after a break id points at the first
    // missing child.
    missingId: {
      id = R.id.firmware_container;
      LinearLayout firmwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (firmwareContainer == null) {
        break missingId;
      }

      id = R.id.txt_tile_expected_firmware;
      TextView txtTileExpectedFirmware = ViewBindings.findChildViewById(rootView, id);
      if (txtTileExpectedFirmware == null) {
        break missingId;
      }

      id = R.id.txt_tile_firmware;
      TextView txtTileFirmware = ViewBindings.findChildViewById(rootView, id);
      if (txtTileFirmware == null) {
        break missingId;
      }

      return new LayoutEditNodeFirmwareSectionBinding(rootView, firmwareContainer, txtTileExpectedFirmware, txtTileFirmware);
    }
    // The message uses the resource name rather than the raw integer so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
