package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Holds the redirect layout root and its running-low text, which setRunningLowText rewrites on
 * every renewal callback.
 */
public final class LayoutRetileRedirectBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AutoFitFontTextView runningLowView;

  public LayoutRetileRedirectBinding(LinearLayout rootView,
      AutoFitFontTextView runningLowView) {
    this.rootView = rootView;
    this.runningLowView = runningLowView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
