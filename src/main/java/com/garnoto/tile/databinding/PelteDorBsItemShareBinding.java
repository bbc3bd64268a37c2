/*
 * Binds pelte_dor_bs_item_share and exposes its ConstraintLayout root under both getRoot() and
 * optionsShare, plus three AutoFitFontTextView fields. inflate builds the tree and passes it to
 * bind. bind resolves the three texts by id in order and throws a NullPointerException naming the
 * first one missing.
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
 * Binding for R.layout.pelte_dor_bs_item_share.
 */
public final class PelteDorBsItemShareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Aliases rootView, because bind hands the root to the constructor twice, so a listener set here
   * covers the whole inflated layout.
   */
  public final ConstraintLayout optionsShare;

  public final AutoFitFontTextView txtShareLabel;

  public final AutoFitFontTextView txtSharedUser;

  /**
   * bind fills none of these text fields, so their text starts as whatever the layout declares.
   */
  public final AutoFitFontTextView txtSharedCount;

  public PelteDorBsItemShareBinding(ConstraintLayout rootView, ConstraintLayout optionsShare, AutoFitFontTextView txtShareLabel, AutoFitFontTextView txtSharedUser, AutoFitFontTextView txtSharedCount) {
    this.rootView = rootView;
    this.optionsShare = optionsShare;
    this.txtShareLabel = txtShareLabel;
    this.txtSharedUser = txtSharedUser;
    this.txtSharedCount = txtSharedCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PelteDorBsItemShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the new root whether or not it was attached. With attachToParent
   * false, the caller must add getRoot() itself.
   */
  public static PelteDorBsItemShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_bs_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorBsItemShareBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.txtShareLabel;
      AutoFitFontTextView txtShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtShareLabel == null) {
        break missingId;
      }

      id = R.id.txtSharedUser;
      AutoFitFontTextView txtSharedUser = ViewBindings.findChildViewById(rootView, id);
      if (txtSharedUser == null) {
        break missingId;
      }

      id = R.id.txtSharedCount;
      AutoFitFontTextView txtSharedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSharedCount == null) {
        break missingId;
      }

      // The root is cast once per argument. A root of any other type throws ClassCastException
      // before a binding exists.
      return new PelteDorBsItemShareBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, txtShareLabel, txtSharedUser, txtSharedCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
