/*
 * Binds a layout whose only view is a TileMapCard; bind casts the given root and stores it in both
 * fields.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.TileMapCard;

/**
 * The root is a TileMapCard. roundedMapFrame is the root itself (bind passes it twice).
 */
public final class CardNotificationMapBinding implements ViewBinding {
  public final TileMapCard rootView;

  public final TileMapCard roundedMapFrame;

  public CardNotificationMapBinding(TileMapCard rootView, TileMapCard roundedMapFrame) {
    this.rootView = rootView;
    this.roundedMapFrame = roundedMapFrame;
  }

  @Override
  public TileMapCard getRoot() {
    return rootView;
  }

  public static CardNotificationMapBinding bind(View rootView) {
    // Casting null would pass unnoticed, so null is rejected up front with a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TileMapCard throws ClassCastException here instead of the missing-view
    // exception.
    TileMapCard roundedMapFrame = (TileMapCard) rootView;
    return new CardNotificationMapBinding(roundedMapFrame, roundedMapFrame);
  }
}
