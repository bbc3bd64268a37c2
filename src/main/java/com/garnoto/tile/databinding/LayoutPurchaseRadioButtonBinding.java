/*
 * Binds the layout_purchase_radio_button layout, whose root must be a ConstraintLayout holding a
 * RadioButton and three TextViews. Both inflate overloads end in bind. bind looks up radio_button,
 * txt_highlight_message, txt_old_price and txt_price in that order. It casts the root only once
 * all four are found, and otherwise throws naming the first missing ID.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.layout_purchase_radio_button.
 */
public final class LayoutPurchaseRadioButtonBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout after the child checks; a root of another type
   * fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Assigned from a generic lookup, so the view under radio_button must be a RadioButton or
   * subclass.
   */
  public final RadioButton radioButton;

  public final TextView txtHighlightMessage;

  public final TextView txtOldPrice;

  public final TextView txtPrice;

  /**
   * Three TextView parameters follow the RadioButton in one order; swapping them compiles but
   * binds the wrong text views.
   */
  public LayoutPurchaseRadioButtonBinding(ConstraintLayout rootView, RadioButton radioButton, TextView txtHighlightMessage, TextView txtOldPrice, TextView txtPrice) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.txtHighlightMessage = txtHighlightMessage;
    this.txtOldPrice = txtOldPrice;
    this.txtPrice = txtPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutPurchaseRadioButtonBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach the root.
    return inflate(inflater, null, false);
  }

  public static LayoutPurchaseRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that a parent only shapes layout params; addView
    // then attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_purchase_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPurchaseRadioButtonBinding bind(View rootView) {
    int id;
    // Each step stores its ID before searching, so breaking out leaves id on the first child that
    // is absent.
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txt_highlight_message;
      TextView txtHighlightMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtHighlightMessage == null) {
        break missingId;
      }

      id = R.id.txt_old_price;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new LayoutPurchaseRadioButtonBinding((ConstraintLayout) rootView, radioButton, txtHighlightMessage, txtOldPrice, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
