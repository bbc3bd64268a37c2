/*
 * Wraps a LinearLayout root with no child fields, so getRoot is its only access; it has no inflate
 * or bind here, so callers must construct it.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContinueWithFacebookCtaBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ContinueWithFacebookCtaBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
