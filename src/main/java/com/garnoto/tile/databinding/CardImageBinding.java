package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a single ImageView with id image_view, so imageView is the root itself.
 */
public final class CardImageBinding implements ViewBinding {
  public final ImageView rootView;

  public final ImageView imageView;

  public CardImageBinding(ImageView rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static CardImageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ImageView imageView = (ImageView) rootView;
    return new CardImageBinding(imageView, imageView);
  }
}
