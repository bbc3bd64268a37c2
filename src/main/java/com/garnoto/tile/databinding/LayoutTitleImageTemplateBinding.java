/*
 * Wraps the root ConstraintLayout of layout_title_image_template, which has no child views with
 * IDs, so the binding holds only the root. Callers either inflate the layout through it or bind a
 * view they already have.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.layout_title_image_template.
 */
public final class LayoutTitleImageTemplateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public LayoutTitleImageTemplateBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTitleImageTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTitleImageTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters; the addView
    // call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_image_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails at the cast with a ClassCastException.
   */
  public static LayoutTitleImageTemplateBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutTitleImageTemplateBinding((ConstraintLayout) rootView);
  }
}
