package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.card_home_tile.
 */
public final class CardHomeTileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnFind;

  public final ImageView iconPanic;

  public final ImageView imgMaximize;

  public final ProgressBar progressBar;

  public final ImageView tileIcon;

  public final TextView txtAddress;

  public final TextView txtStatus;

  public final TextView txtTitle;

  public CardHomeTileBinding(ConstraintLayout rootView, Button btnFind, ImageView iconPanic, ImageView imgMaximize, ProgressBar progressBar, ImageView tileIcon, TextView txtAddress, TextView txtStatus, TextView txtTitle) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.iconPanic = iconPanic;
    this.imgMaximize = imgMaximize;
    this.progressBar = progressBar;
    this.tileIcon = tileIcon;
    this.txtAddress = txtAddress;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardHomeTileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardHomeTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_home_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardHomeTileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_find;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.icon_panic;
      ImageView iconPanic = ViewBindings.findChildViewById(rootView, id);
      if (iconPanic == null) {
        break missingId;
      }

      id = R.id.img_maximize;
      ImageView imgMaximize = ViewBindings.findChildViewById(rootView, id);
      if (imgMaximize == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tile_icon;
      ImageView tileIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileIcon == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CardHomeTileBinding((ConstraintLayout) rootView, btnFind, iconPanic, imgMaximize, progressBar, tileIcon, txtAddress, txtStatus, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
