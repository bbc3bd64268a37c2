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
 * Binding for R.layout.layout_edit_node_details_section.
 */
public final class LayoutEditNodeDetailsSectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout containerTileInfo;

  public final TextView txtActivatedValue;

  public final TextView txtPhoneTileIdentifierValue;

  public final TextView txtTileAddress;

  public final TextView txtTileIdentifierValue;

  public LayoutEditNodeDetailsSectionBinding(LinearLayout rootView, LinearLayout containerTileInfo, TextView txtActivatedValue, TextView txtPhoneTileIdentifierValue, TextView txtTileAddress, TextView txtTileIdentifierValue) {
    this.rootView = rootView;
    this.containerTileInfo = containerTileInfo;
    this.txtActivatedValue = txtActivatedValue;
    this.txtPhoneTileIdentifierValue = txtPhoneTileIdentifierValue;
    this.txtTileAddress = txtTileAddress;
    this.txtTileIdentifierValue = txtTileIdentifierValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEditNodeDetailsSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditNodeDetailsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_node_details_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditNodeDetailsSectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container_tile_info;
      LinearLayout containerTileInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerTileInfo == null) {
        break missingId;
      }

      id = R.id.txt_activated_value;
      TextView txtActivatedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtActivatedValue == null) {
        break missingId;
      }

      id = R.id.txt_phone_tile_identifier_value;
      TextView txtPhoneTileIdentifierValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneTileIdentifierValue == null) {
        break missingId;
      }

      id = R.id.txt_tile_address;
      TextView txtTileAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtTileAddress == null) {
        break missingId;
      }

      id = R.id.txt_tile_identifier_value;
      TextView txtTileIdentifierValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTileIdentifierValue == null) {
        break missingId;
      }

      return new LayoutEditNodeDetailsSectionBinding((LinearLayout) rootView, containerTileInfo, txtActivatedValue, txtPhoneTileIdentifierValue, txtTileAddress, txtTileIdentifierValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
