/*
 * Holds the views of the layout pelte_dor_bs_item_lost, rooted at a ConstraintLayout, with two
 * AutoFitFontTextView children. inflate builds the view tree and delegates to bind. bind resolves
 * both children by id and throws a NullPointerException naming the first absent id; otherwise it
 * wraps the root.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Binding for R.layout.pelte_dor_bs_item_lost.
 */
public final class PelteDorBsItemLostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as AutoFitFontTextView, not Button, so any click handling must be attached by the
   * caller.
   */
  public final AutoFitFontTextView btnBottSheetLostCancel;

  public final AutoFitFontTextView txtLostInfo;

  public PelteDorBsItemLostBinding(ConstraintLayout rootView, AutoFitFontTextView btnBottSheetLostCancel, AutoFitFontTextView txtLostInfo) {
    this.rootView = rootView;
    this.btnBottSheetLostCancel = btnBottSheetLostCancel;
    this.txtLostInfo = txtLostInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PelteDorBsItemLostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PelteDorBsItemLostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_bs_item_lost, parent, false);
    // A true attachToParent with a null parent fails here. The one-argument inflate passes false,
    // so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorBsItemLostBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBottSheetLostCancel;
      AutoFitFontTextView btnBottSheetLostCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBottSheetLostCancel == null) {
        break missingId;
      }

      id = R.id.txtLostInfo;
      AutoFitFontTextView txtLostInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLostInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose real type is not
      // ConstraintLayout.
      return new PelteDorBsItemLostBinding((ConstraintLayout) rootView, btnBottSheetLostCancel, txtLostInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
