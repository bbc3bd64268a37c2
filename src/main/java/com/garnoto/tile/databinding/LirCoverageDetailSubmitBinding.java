package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.lir_coverage_detail_submit.
 */
public final class LirCoverageDetailSubmitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public LirCoverageDetailSubmitBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirCoverageDetailSubmitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirCoverageDetailSubmitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_coverage_detail_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirCoverageDetailSubmitBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LirCoverageDetailSubmitBinding((LinearLayout) rootView);
  }
}
