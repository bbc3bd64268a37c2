package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.overlay_activation.
 */
public final class OverlayActivationBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imgTile;

  public OverlayActivationBinding(FrameLayout rootView, ImageView imgTile) {
    this.rootView = rootView;
    this.imgTile = imgTile;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OverlayActivationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OverlayActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayActivationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_tile;
      ImageView imgTile = ViewBindings.findChildViewById(rootView, id);
      if (imgTile == null) {
        break missingId;
      }

      return new OverlayActivationBinding((FrameLayout) rootView, imgTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
