/*
 * Typed access to card_home_tile: a CardView holding the tile thumbnail, title, status and address
 * texts, a find button, a panic icon, a maximize image and a progress bar. inflate builds the
 * layout, detached from or attached to a parent, and hands its root to bind. bind requires all
 * eight children and returns a binding only when each lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first ID that was not found. The root is cast to CardView, so
 * bind must be given this layout's root view.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.TileThumbnailView;

/**
 * Binding for R.layout.card_home_tile.
 */
public final class CardHomeTileBinding implements ViewBinding {
  private final CardView rootView;

  public final AutoFitFontTextView btnFind;

  public final ImageView iconPanic;

  public final AppCompatImageView imgMaximize;

  public final ProgressBar progressBar;

  public final TileThumbnailView tileIcon;

  public final AutoFitFontTextView txtAddress;

  public final AutoFitFontTextView txtStatus;

  public final AutoFitFontTextView txtTitle;

  public CardHomeTileBinding(CardView rootView, AutoFitFontTextView btnFind, ImageView iconPanic, AppCompatImageView imgMaximize, ProgressBar progressBar, TileThumbnailView tileIcon, AutoFitFontTextView txtAddress, AutoFitFontTextView txtStatus, AutoFitFontTextView txtTitle) {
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
  public CardView getRoot() {
    return rootView;
  }

  public static CardHomeTileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the returned view is the inflated root, not
   * parent. With attachToParent true it is then added to parent, which must be non-null.
   */
  public static CardHomeTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_home_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardHomeTileBinding bind(View rootView) {
    int id;
    // Lookups run in the order btn_find, icon_panic, img_maximize, progress_bar, tile_icon,
    // txt_address, txt_status, txt_title. One absent ID ends the block with id still holding it,
    // and the rest are not checked.
    missingId: {
      id = R.id.btn_find;
      AutoFitFontTextView btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.icon_panic;
      ImageView iconPanic = ViewBindings.findChildViewById(rootView, id);
      if (iconPanic == null) {
        break missingId;
      }

      id = R.id.img_maximize;
      AppCompatImageView imgMaximize = ViewBindings.findChildViewById(rootView, id);
      if (imgMaximize == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tile_icon;
      TileThumbnailView tileIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileIcon == null) {
        break missingId;
      }

      id = R.id.txt_address;
      AutoFitFontTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_status;
      AutoFitFontTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AutoFitFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CardHomeTileBinding((CardView) rootView, btnFind, iconPanic, imgMaximize, progressBar, tileIcon, txtAddress, txtStatus, txtTitle);
    }
    // For a missing txt_status, for example, getResourceName gives its full package:id/txt_status
    // name, and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
