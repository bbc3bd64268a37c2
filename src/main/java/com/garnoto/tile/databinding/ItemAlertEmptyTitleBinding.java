package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and its Switch; both references are final and set once.
 */
public final class ItemAlertEmptyTitleBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final Switch alertSwitch;

  public ItemAlertEmptyTitleBinding(ConstraintLayout rootLayout, Switch alertSwitch) {
    this.rootLayout = rootLayout;
    this.alertSwitch = alertSwitch;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }
}
