package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two text views. The constructor does not require them to be the same object.
 */
public final class ItemSectionHeaderBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView headerText;

  public ItemSectionHeaderBinding(TextView rootView, TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
