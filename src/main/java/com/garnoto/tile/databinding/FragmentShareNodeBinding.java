/*
 * Inflates or binds a FrameLayout layout whose single required child is a ListView of share
 * options. Both inflate overloads end in bind, which looks the list up by ID and throws a
 * NullPointerException naming that ID if it is missing.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.fragment_share_node.
 */
public final class FragmentShareNodeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ListView lvShareOptions;

  public FragmentShareNodeBinding(FrameLayout rootView, ListView lvShareOptions) {
    this.rootView = rootView;
    this.lvShareOptions = lvShareOptions;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentShareNodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShareNodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so parent only supplies layout parameters, and
    // the view is added by hand below when attachToParent is true. In that case parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_share_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing list view throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  public static FragmentShareNodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lv_share_options;
      ListView lvShareOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvShareOptions == null) {
        break missingId;
      }

      return new FragmentShareNodeBinding((FrameLayout) rootView, lvShareOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
