/*
 * Binds a layout whose single view is a TileImageCard, exposing it both as the root and as
 * firstImage.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.TileImageCard;

public final class CardNotificationImageBinding implements ViewBinding {
  public final TileImageCard rootView;

  public final TileImageCard firstImage;

  public CardNotificationImageBinding(TileImageCard rootView,
      TileImageCard firstImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CardNotificationImageBinding bind(View rootView) {
    // The null check comes before the cast because casting null would not fail, which would leave
    // a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TileImageCard firstImage = (TileImageCard) rootView;
    return new CardNotificationImageBinding(firstImage, firstImage);
  }
}
