/*
 * Binds a layout whose only view is a TileMapScreenshotImageView, exposing that same view both as
 * the root and as firstMap.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.smartviews.TileMapScreenshotImageView;

public final class CardMapBinding implements ViewBinding {
  public final TileMapScreenshotImageView rootView;

  public final TileMapScreenshotImageView firstMap;

  public CardMapBinding(TileMapScreenshotImageView rootView,
      TileMapScreenshotImageView firstMap) {
    this.rootView = rootView;
    this.firstMap = firstMap;
  }

  @Override
  public TileMapScreenshotImageView getRoot() {
    return rootView;
  }

  /**
   * The root is the map itself, so it fills both slots.
   */
  public static CardMapBinding bind(View rootView) {
    // Casting null would succeed silently, so null is rejected first with a NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    TileMapScreenshotImageView firstMap = (TileMapScreenshotImageView) rootView;
    return new CardMapBinding(firstMap, firstMap);
  }
}
