/*
 * Pairs a ConstraintLayout root with a DynamicActionBarView, both taken from the constructor
 * without lookup or checks. getRoot returns the root as a plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.DynamicActionBarView;

public final class LirBasicExpiredRegisterationFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final DynamicActionBarView actionBar;

  public LirBasicExpiredRegisterationFragmentBinding(ConstraintLayout rootLayout,
      DynamicActionBarView actionBar) {
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
