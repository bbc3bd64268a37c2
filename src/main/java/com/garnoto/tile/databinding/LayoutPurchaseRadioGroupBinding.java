/*
 * Binds the layout_purchase_radio_group layout, whose root must be a LinearLayout with three
 * PurchaseRadioButton children. Inflation passes the root to bind, which looks up the annual,
 * monthly and protect IDs in that order. It casts the root only after all three are found, and
 * otherwise throws a NullPointerException naming the first missing resource.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.premium.protect.PurchaseRadioButton;

/**
 * Binding for R.layout.layout_purchase_radio_group.
 */
public final class LayoutPurchaseRadioGroupBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout after the child lookups, so a different root type fails
   * with a ClassCastException only once all three children exist.
   */
  private final LinearLayout rootView;

  /**
   * The view under each of these IDs must be a PurchaseRadioButton or subclass, since the generic
   * lookup casts on assignment in bind.
   */
  public final PurchaseRadioButton annualRadioButtonContainer;

  public final PurchaseRadioButton monthlyRadioButtonContainer;

  public final PurchaseRadioButton protectRadioButtonContainer;

  /**
   * The three parameters share one type, so their order must match the lookups in bind; a swap
   * compiles and binds the wrong views.
   */
  public LayoutPurchaseRadioGroupBinding(LinearLayout rootView,
      PurchaseRadioButton annualRadioButtonContainer,
      PurchaseRadioButton monthlyRadioButtonContainer,
      PurchaseRadioButton protectRadioButtonContainer) {
    this.rootView = rootView;
    this.annualRadioButtonContainer = annualRadioButtonContainer;
    this.monthlyRadioButtonContainer = monthlyRadioButtonContainer;
    this.protectRadioButtonContainer = protectRadioButtonContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPurchaseRadioGroupBinding inflate(LayoutInflater inflater) {
    // No parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutPurchaseRadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView attaches and fails with a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_purchase_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPurchaseRadioGroupBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first ID not found, with annual
    // checked before monthly and protect.
    missingId: {
      id = R.id.annual_radio_button_container;
      PurchaseRadioButton annualRadioButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (annualRadioButtonContainer == null) {
        break missingId;
      }

      id = R.id.monthly_radio_button_container;
      PurchaseRadioButton monthlyRadioButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadioButtonContainer == null) {
        break missingId;
      }

      id = R.id.protect_radio_button_container;
      PurchaseRadioButton protectRadioButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (protectRadioButtonContainer == null) {
        break missingId;
      }

      return new LayoutPurchaseRadioGroupBinding((LinearLayout) rootView, annualRadioButtonContainer,
          monthlyRadioButtonContainer, protectRadioButtonContainer);
    }
    // Converts the int ID to its package:id/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
