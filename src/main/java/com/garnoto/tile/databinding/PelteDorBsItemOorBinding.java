/*
 * Binds the layout pelte_dor_bs_item_oor and exposes five children of mixed types: two
 * AutoFitFontTextView, two ImageView and one Button. Both inflate overloads funnel into bind,
 * which resolves the children one by one in declaration order. bind then either returns a binding
 * around the ConstraintLayout root or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Binding for R.layout.pelte_dor_bs_item_oor.
 */
public final class PelteDorBsItemOorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AutoFitFontTextView bottSheetItemOORAddress;

  /**
   * Declared as an ImageView rather than a Button, so only View-level click listening is available
   * on it, and the caller must set that.
   */
  public final ImageView btnGetDirections;

  public final Button btnMarkedAsLost;

  /**
   * bind requires this view to exist but never changes its visibility, so showing or hiding it is
   * left to the caller.
   */
  public final ImageView lostIndicator;

  public final AutoFitFontTextView txtMostRecentLocation;

  public PelteDorBsItemOorBinding(ConstraintLayout rootView, AutoFitFontTextView bottSheetItemOORAddress, ImageView btnGetDirections, Button btnMarkedAsLost, ImageView lostIndicator, AutoFitFontTextView txtMostRecentLocation) {
    this.rootView = rootView;
    this.bottSheetItemOORAddress = bottSheetItemOORAddress;
    this.btnGetDirections = btnGetDirections;
    this.btnMarkedAsLost = btnMarkedAsLost;
    this.lostIndicator = lostIndicator;
    this.txtMostRecentLocation = txtMostRecentLocation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PelteDorBsItemOorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PelteDorBsItemOorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_bs_item_oor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorBsItemOorBinding bind(View rootView) {
    int id;
    // Lookups run in the order bottSheetItemOORAddress, btnGetDirections, btnMarkedAsLost,
    // lostIndicator, txtMostRecentLocation. For example, if both btnMarkedAsLost and lostIndicator
    // are absent, the exception names btnMarkedAsLost.
    missingId: {
      id = R.id.bottSheetItemOORAddress;
      AutoFitFontTextView bottSheetItemOORAddress = ViewBindings.findChildViewById(rootView, id);
      if (bottSheetItemOORAddress == null) {
        break missingId;
      }

      id = R.id.btnGetDirections;
      ImageView btnGetDirections = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDirections == null) {
        break missingId;
      }

      id = R.id.btnMarkedAsLost;
      // findChildViewById is generic, so the declared type Button sets the cast. A view of another
      // type under this id fails with ClassCastException rather than the missing-view error.
      Button btnMarkedAsLost = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkedAsLost == null) {
        break missingId;
      }

      id = R.id.lostIndicator;
      ImageView lostIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lostIndicator == null) {
        break missingId;
      }

      id = R.id.txtMostRecentLocation;
      AutoFitFontTextView txtMostRecentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtMostRecentLocation == null) {
        break missingId;
      }

      return new PelteDorBsItemOorBinding((ConstraintLayout) rootView, bottSheetItemOORAddress, btnGetDirections, btnMarkedAsLost, lostIndicator, txtMostRecentLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
