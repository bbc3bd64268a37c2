/*
 * Wraps a single ConstraintLayout root and keeps no child references. The root is supplied by the
 * caller, and getRoot returns it as a plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LirCoverageStatusWithCheckmarkBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public LirCoverageStatusWithCheckmarkBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
