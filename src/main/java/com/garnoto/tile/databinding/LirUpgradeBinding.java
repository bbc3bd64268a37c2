package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Holds a ConstraintLayout root and the upgrade text view; both references are final and set once.
 */
public final class LirUpgradeBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AutoFitFontTextView upgradeText;

  public LirUpgradeBinding(ConstraintLayout rootLayout, AutoFitFontTextView upgradeText) {
    this.rootLayout = rootLayout;
    this.upgradeText = upgradeText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
