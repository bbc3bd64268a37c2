/*
 * Binds a small ConstraintLayout-rooted item layout to an image, a name text and a selection-mask
 * image. inflate passes the inflated root to bind, which finds the three children in order and
 * either returns a binding holding them or throws a NullPointerException naming the first one
 * missing.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.lir_selected_setup.
 */
public final class LirSelectedSetupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView tileNameTxt;

  public final ImageView tileSelectMaskImg;

  public LirSelectedSetupBinding(ConstraintLayout rootView, ImageView imageView, TextView tileNameTxt, ImageView tileSelectMaskImg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tileNameTxt = tileNameTxt;
    this.tileSelectMaskImg = tileSelectMaskImg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LirSelectedSetupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The detached inflate followed by addView keeps
   * bind working on this layout's root, not on the parent.
   */
  public static LirSelectedSetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_selected_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirSelectedSetupBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if tile_name_txt is missing, image_view has
    // already been found, id is R.id.tile_name_txt at the break, and that name appears in the
    // exception; tile_select_mask_img is never searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tile_name_txt;
      TextView tileNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tileNameTxt == null) {
        break missingId;
      }

      id = R.id.tile_select_mask_img;
      ImageView tileSelectMaskImg = ViewBindings.findChildViewById(rootView, id);
      if (tileSelectMaskImg == null) {
        break missingId;
      }

      return new LirSelectedSetupBinding((ConstraintLayout) rootView, imageView, tileNameTxt, tileSelectMaskImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
