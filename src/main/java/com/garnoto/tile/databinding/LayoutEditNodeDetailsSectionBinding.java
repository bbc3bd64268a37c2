/*
 * Binds the layout_edit_node_details_section layout, exposing thirteen children, four containers
 * plus nine text views, as final fields. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves every ID and constructs the binding only when all thirteen are
 * found. A missing child stops the lookups at that point and raises a NullPointerException
 * carrying the child's resource name.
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
 * Binding for R.layout.layout_edit_node_details_section.
 */
public final class LayoutEditNodeDetailsSectionBinding implements ViewBinding {
  /**
   * Kept as View, so no cast is applied to the root.
   */
  private final View rootView;

  public final LinearLayout containerTileInfo;

  public final TextView txtActivatedValue;

  public final TextView txtPhoneTileIdentifierValue;

  public final TextView txtTileAddress;

  public final TextView txtTileIdentifierValue;

  public final LinearLayout containerFcc;

  public final LinearLayout containerIc;

  public final LinearLayout containerModel;

  public final LinearLayout containerTw;

  public final TextView txtFcc;

  public final TextView txtIc;

  public final TextView txtModel;

  public final TextView txtTw;

  /**
   * Takes thirteen children by position; many share the TextView or LinearLayout type, so two
   * swapped arguments still compile and would silently bind the wrong views.
   */
  public LayoutEditNodeDetailsSectionBinding(View rootView, LinearLayout containerTileInfo, TextView txtActivatedValue, TextView txtPhoneTileIdentifierValue, TextView txtTileAddress, TextView txtTileIdentifierValue,
      LinearLayout containerFcc, LinearLayout containerIc, LinearLayout containerModel, LinearLayout containerTw, TextView txtFcc, TextView txtIc, TextView txtModel, TextView txtTw) {
    this.rootView = rootView;
    this.containerTileInfo = containerTileInfo;
    this.txtActivatedValue = txtActivatedValue;
    this.txtPhoneTileIdentifierValue = txtPhoneTileIdentifierValue;
    this.txtTileAddress = txtTileAddress;
    this.txtTileIdentifierValue = txtTileIdentifierValue;
    this.containerFcc = containerFcc;
    this.containerIc = containerIc;
    this.containerModel = containerModel;
    this.containerTw = containerTw;
    this.txtFcc = txtFcc;
    this.txtIc = txtIc;
    this.txtModel = txtModel;
    this.txtTw = txtTw;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving the caller to add the root to a container.
   */
  public static LayoutEditNodeDetailsSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditNodeDetailsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params because false goes to the inflater; the addView
    // below does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_node_details_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditNodeDetailsSectionBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first child that was not
    // found. container_tile_info is checked first and txt_tw last, which sets which name is
    // reported when several are missing.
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

      id = R.id.container_fcc;
      LinearLayout containerFcc = ViewBindings.findChildViewById(rootView, id);
      if (containerFcc == null) {
        break missingId;
      }

      id = R.id.container_ic;
      LinearLayout containerIc = ViewBindings.findChildViewById(rootView, id);
      if (containerIc == null) {
        break missingId;
      }

      id = R.id.container_model;
      LinearLayout containerModel = ViewBindings.findChildViewById(rootView, id);
      if (containerModel == null) {
        break missingId;
      }

      id = R.id.container_tw;
      LinearLayout containerTw = ViewBindings.findChildViewById(rootView, id);
      if (containerTw == null) {
        break missingId;
      }

      id = R.id.txt_fcc;
      TextView txtFcc = ViewBindings.findChildViewById(rootView, id);
      if (txtFcc == null) {
        break missingId;
      }

      id = R.id.txt_ic;
      TextView txtIc = ViewBindings.findChildViewById(rootView, id);
      if (txtIc == null) {
        break missingId;
      }

      id = R.id.txt_model;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txt_tw;
      TextView txtTw = ViewBindings.findChildViewById(rootView, id);
      if (txtTw == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters, not only the types, since the
      // compiler cannot tell same-typed views apart.
      return new LayoutEditNodeDetailsSectionBinding(rootView, containerTileInfo, txtActivatedValue, txtPhoneTileIdentifierValue, txtTileAddress, txtTileIdentifierValue,
          containerFcc, containerIc, containerModel, containerTw, txtFcc, txtIc, txtModel, txtTw);
    }
    // getResourceName turns the int ID back into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
