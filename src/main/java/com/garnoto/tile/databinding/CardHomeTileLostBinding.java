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
 * Binding for R.layout.card_home_tile_lost.
 */
public final class CardHomeTileLostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnFind;

  public final ImageView iconPanic;

  public final ImageView imgMaximize;

  public final ImageView menuMore;

  public final ProgressBar progressBar;

  public final ImageView tileIcon;

  public final TextView title;

  public final TextView txtAddress;

  public final TextView txtStatus;

  public CardHomeTileLostBinding(ConstraintLayout rootView, Button btnFind, ImageView iconPanic, ImageView imgMaximize, ImageView menuMore, ProgressBar progressBar, ImageView tileIcon, TextView title, TextView txtAddress, TextView txtStatus) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.iconPanic = iconPanic;
    this.imgMaximize = imgMaximize;
    this.menuMore = menuMore;
    this.progressBar = progressBar;
    this.tileIcon = tileIcon;
    this.title = title;
    this.txtAddress = txtAddress;
    this.txtStatus = txtStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardHomeTileLostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardHomeTileLostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_home_tile_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardHomeTileLostBinding bind(View rootView) {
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

      id = R.id.menu_more;
      ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      return new CardHomeTileLostBinding((ConstraintLayout) rootView, btnFind, iconPanic, imgMaximize, menuMore, progressBar, tileIcon, title, txtAddress, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
