/*
 * Wraps an inflated retile-redirect layout and exposes its LinearLayout root and the running-low
 * text view that the explanation screen writes its count message into.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

import com.garnoto.tile.views.AutoFitFontTextView;

public final class LayoutRetileRedirectBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AutoFitFontTextView runningLowView;

  public LayoutRetileRedirectBinding(LinearLayout rootView,
      AutoFitFontTextView runningLowView) {
    this.rootView = rootView;
    this.runningLowView = runningLowView;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a child with the running_low id. If that child is absent, it throws a
   * NullPointerException carrying the id's resource name; otherwise it casts the root to
   * LinearLayout.
   */
  public static LayoutRetileRedirectBinding bind(View rootView) {
    int id = R.id.running_low;
    AutoFitFontTextView found = ViewBindings.findChildViewById(rootView, id);
    if (found == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutRetileRedirectBinding((LinearLayout) rootView, found);
  }
}
