/*
 * Binds the layout_edit_node_dev_options layout and exposes two LinearLayouts found under its
 * root. bind requires both IDs and throws a NullPointerException naming whichever is missing
 * first, editNodeDevOptions being checked before list_dev_options.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.layout_edit_node_dev_options.
 */
public final class LayoutEditNodeDevOptionsBinding implements ViewBinding {
  /**
   * Typed as View, so any root type passes bind without a cast.
   */
  private final View rootView;

  public final LinearLayout editNodeDevOptions;

  public final LinearLayout listDevOptions;

  public LayoutEditNodeDevOptionsBinding(View rootView, LinearLayout editNodeDevOptions, LinearLayout listDevOptions) {
    this.rootView = rootView;
    this.editNodeDevOptions = editNodeDevOptions;
    this.listDevOptions = listDevOptions;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without container layout params.
   */
  public static LayoutEditNodeDevOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditNodeDevOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating: the inflater only takes the parent for layout params,
    // then addView attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_node_dev_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditNodeDevOptionsBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup; breaking out leaves it on the failed ID for the message
    // below.
    missingId: {
      id = R.id.editNodeDevOptions;
      LinearLayout editNodeDevOptions = ViewBindings.findChildViewById(rootView, id);
      if (editNodeDevOptions == null) {
        break missingId;
      }

      id = R.id.list_dev_options;
      LinearLayout listDevOptions = ViewBindings.findChildViewById(rootView, id);
      if (listDevOptions == null) {
        break missingId;
      }

      return new LayoutEditNodeDevOptionsBinding(rootView, editNodeDevOptions, listDevOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
