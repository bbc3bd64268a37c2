/*
 * Wraps the inflated layout pelte_dor_bs_item_contact, whose root is a LinearLayout, and exposes
 * its two AutoFitFontTextView children as final fields. Callers either inflate the layout through
 * an inflate overload or hand an existing view to bind. Both paths end in bind, which looks up
 * each child by resource id and throws if one is absent.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Binding for R.layout.pelte_dor_bs_item_contact.
 */
public final class PelteDorBsItemContactBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AutoFitFontTextView txtContactTitle;

  public final AutoFitFontTextView txtContactContent;

  public PelteDorBsItemContactBinding(LinearLayout rootView, AutoFitFontTextView txtContactTitle, AutoFitFontTextView txtContactContent) {
    this.rootView = rootView;
    this.txtContactTitle = txtContactTitle;
    this.txtContactContent = txtContactContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static PelteDorBsItemContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PelteDorBsItemContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens in addView below, so passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.pelte_dor_bs_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorBsItemContactBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing view,
    // and the message below reports that view by resource name.
    missingId: {
      id = R.id.txtContactTitle;
      AutoFitFontTextView txtContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContactTitle == null) {
        break missingId;
      }

      id = R.id.txtContactContent;
      AutoFitFontTextView txtContactContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContactContent == null) {
        break missingId;
      }

      return new PelteDorBsItemContactBinding((LinearLayout) rootView, txtContactTitle, txtContactContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
