package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a single ImageView. firstImage is stored exactly as the caller passes it.
 */
public final class CardImageBinding implements ViewBinding {
  public final ImageView rootView;

  public final ImageView firstImage;

  public CardImageBinding(ImageView rootView, ImageView firstImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
