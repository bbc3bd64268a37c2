package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.TileMapCard;

/**
 * The root is a TileMapCard. firstMap is stored as given alongside it.
 */
public final class CardNotificationMapBinding implements ViewBinding {
  public final TileMapCard rootView;

  public final TileMapCard firstMap;

  public CardNotificationMapBinding(TileMapCard rootView, TileMapCard firstMap) {
    this.rootView = rootView;
    this.firstMap = firstMap;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
