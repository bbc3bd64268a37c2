package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Exposes the outer ConstraintLayout and an inner LinearLayout content container; getRoot returns
 * the outer one.
 */
public final class ItemUsageInstructionBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout contentLayout;

  public ItemUsageInstructionBinding(ConstraintLayout rootLayout, LinearLayout contentLayout,
      ImageView iconView, AutoFitFontTextView textView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
