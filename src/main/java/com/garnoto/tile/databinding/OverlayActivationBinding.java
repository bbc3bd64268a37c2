/*
 * Wraps the overlay_activation layout: a FrameLayout root holding a content LinearLayout, three
 * ImageViews, a ProgressBar, an inner FrameLayout container and a title TextView. inflate produces
 * the view tree and bind resolves those seven children by ID in a fixed order. The first missing
 * child aborts binding with a NullPointerException naming it. Otherwise one immutable holder of
 * all the references is returned.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.overlay_activation.
 */
public final class OverlayActivationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the FrameLayout type.
   */
  private final FrameLayout rootView;

  public final LinearLayout contentView;

  public final ImageView imgBrandActivationPhoto;

  public final ImageView imgBrandLogo;

  public final ImageView imgTile;

  public final ProgressBar loadingView;

  public final FrameLayout overlayContainer;

  public final TextView txtTitle;

  /**
   * Assigns the arguments as given with no checks. Only bind guarantees that every field is
   * non-null.
   */
  public OverlayActivationBinding(FrameLayout rootView, LinearLayout contentView, ImageView imgBrandActivationPhoto, ImageView imgBrandLogo, ImageView imgTile, ProgressBar loadingView, FrameLayout overlayContainer, TextView txtTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgBrandActivationPhoto = imgBrandActivationPhoto;
    this.imgBrandLogo = imgBrandLogo;
    this.imgTile = imgTile;
    this.loadingView = loadingView;
    this.overlayContainer = overlayContainer;
    this.txtTitle = txtTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OverlayActivationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root gets parent's layout parameters, then calls
   * parent.addView when asked. A null parent is valid only with attachToParent false.
   */
  public static OverlayActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayActivationBinding bind(View rootView) {
    int id;
    // Worked case: if loading_view is missing, the four lookups before it succeed, id is set to
    // R.id.loading_view and the break skips overlay_container and txt_title. The thrown message
    // then names loading_view.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.img_brand_activation_photo;
      ImageView imgBrandActivationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandActivationPhoto == null) {
        break missingId;
      }

      id = R.id.img_brand_logo;
      ImageView imgBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandLogo == null) {
        break missingId;
      }

      id = R.id.img_tile;
      ImageView imgTile = ViewBindings.findChildViewById(rootView, id);
      if (imgTile == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast is deferred to here, so a root that is not a FrameLayout fails with
      // ClassCastException once every child has been found.
      return new OverlayActivationBinding((FrameLayout) rootView, contentView, imgBrandActivationPhoto, imgBrandLogo, imgTile, loadingView, overlayContainer, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
