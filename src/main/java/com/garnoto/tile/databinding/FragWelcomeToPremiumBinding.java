/*
 * Keeps a ConstraintLayout root alongside a nested binding object for the title image, both passed
 * in by the caller. getRoot returns only the outer root, not the nested binding's views.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragWelcomeToPremiumBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final LayoutTitleImageTemplateBinding titleImage;

  public FragWelcomeToPremiumBinding(ConstraintLayout rootLayout,
      LayoutTitleImageTemplateBinding titleImage) {
    this.rootLayout = rootLayout;
    this.titleImage = titleImage;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
