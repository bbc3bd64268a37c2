/*
 * Binds the root LinearLayout of lir_category_name_selector and its single required TextView with
 * ID name. Inflation and binding follow the same path as the other bindings.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.lir_category_name_selector.
 */
public final class LirCategoryNameSelectorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView name;

  public LirCategoryNameSelectorBinding(LinearLayout rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirCategoryNameSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirCategoryNameSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_category_name_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirCategoryNameSelectorBinding bind(View rootView) {
    int id;
    missingId: {
      // The only child; if it is absent, id already holds R.id.name when the block is left.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new LirCategoryNameSelectorBinding((LinearLayout) rootView, name);
    }
    // Reached only when the name view is missing; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
