/*
 * Wraps the inflated item_brand_select_tile layout and holds direct references to its three
 * buttons, two text views and one image. Callers therefore avoid repeated view lookups. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order. It builds the
 * binding only when every child is present; otherwise it throws with the name of the first missing
 * ID.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.item_brand_select_tile.
 */
public final class ItemBrandSelectTileBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout whose root has another type fails
   * there with a ClassCastException rather than a missing-ID error.
   */
  private final ConstraintLayout rootView;

  /**
   * bind fills each of these fields only after checking the view is non-null, so a binding from
   * bind or inflate can be used without null checks.
   */
  public final Button activateLabelBtn;

  public final Button activateTileBtn;

  public final TextView headerText;

  public final TextView linkHaveATilePlus;

  public final Button shopNowBtn;

  public final ImageView tileDevicesImg;

  public ItemBrandSelectTileBinding(ConstraintLayout rootView, Button activateLabelBtn, Button activateTileBtn, TextView headerText, TextView linkHaveATilePlus, Button shopNowBtn, ImageView tileDevicesImg) {
    this.rootView = rootView;
    this.activateLabelBtn = activateLabelBtn;
    this.activateTileBtn = activateTileBtn;
    this.headerText = headerText;
    this.linkHaveATilePlus = linkHaveATilePlus;
    this.shopNowBtn = shopNowBtn;
    this.tileDevicesImg = tileDevicesImg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  public static ItemBrandSelectTileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBrandSelectTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching: a given parent only supplies layout params
    // here, and the addView below does the attaching. With attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_brand_select_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBrandSelectTileBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id on
    // the first missing view. The lookup order decides which name is reported when several are
    // absent.
    missingId: {
      id = R.id.activate_label_btn;
      Button activateLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateLabelBtn == null) {
        break missingId;
      }

      id = R.id.activate_tile_btn;
      Button activateTileBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateTileBtn == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.linkHaveATilePlus;
      TextView linkHaveATilePlus = ViewBindings.findChildViewById(rootView, id);
      if (linkHaveATilePlus == null) {
        break missingId;
      }

      id = R.id.shop_now_btn;
      Button shopNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopNowBtn == null) {
        break missingId;
      }

      id = R.id.tile_devices_img;
      ImageView tileDevicesImg = ViewBindings.findChildViewById(rootView, id);
      if (tileDevicesImg == null) {
        break missingId;
      }

      return new ItemBrandSelectTileBinding((ConstraintLayout) rootView, activateLabelBtn, activateTileBtn, headerText, linkHaveATilePlus, shopNowBtn, tileDevicesImg);
    }
    // Converts the numeric ID into its package:id/name resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
