/*
 * Binds a legal-items screen: a ConstraintLayout root holding an action bar, a purchase button
 * include, a gray loading overlay and a RecyclerView of legal items. bind checks the children in a
 * fixed order and returns one binding. It hands the purchase include to BtnPurchaseB1Binding.bind,
 * which checks its own button, and it wraps the loading include directly. A missing root-level
 * child is reported by its resource name.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public final class FragPremiumProtectLegalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DynamicActionBarView actionBar;

  public final BtnPurchaseB1Binding purchaseBinding;

  public final LayoutLoadingGrayBinding loadingBinding;

  public final RecyclerView legalItemsList;

  /**
   * Parameter order, with purchaseBinding before actionBar, differs from the field declarations.
   */
  public FragPremiumProtectLegalBinding(ConstraintLayout rootView,
      BtnPurchaseB1Binding purchaseBinding,
      DynamicActionBarView actionBar, LayoutLoadingGrayBinding loadingBinding,
      RecyclerView legalItemsList) {
    this.rootView = rootView;
    this.purchaseBinding = purchaseBinding;
    this.actionBar = actionBar;
    this.loadingBinding = loadingBinding;
    this.legalItemsList = legalItemsList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be this layout's already inflated root; bind only looks up and checks its
   * children.
   */
  public static FragPremiumProtectLegalBinding bind(View rootView) {
    // id holds the view ID being looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.btn_purchase_container;
      View btnPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseContainer == null) {
        break missingId;
      }
      // If btn_purchase is missing inside the container, the nested bind throws naming
      // btn_purchase, so this method's own report is never reached for that case.
      BtnPurchaseB1Binding bindingPurchase = BtnPurchaseB1Binding.bind(btnPurchaseContainer);

      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      // gradient is required to exist but is not stored in the binding.
      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The loading include root is cast to FrameLayout without a type check, so any other type
      // throws ClassCastException.
      LayoutLoadingGrayBinding bindingLayoutLoading =
          new LayoutLoadingGrayBinding((FrameLayout) loadingLayout);

      id = R.id.rv_legal_items;
      RecyclerView rvLegalItems = ViewBindings.findChildViewById(rootView, id);
      if (rvLegalItems == null) {
        break missingId;
      }

      // rv_legal_items is stored as legalItemsList and dynamic_action_bar as actionBar.
      return new FragPremiumProtectLegalBinding((ConstraintLayout) rootView, bindingPurchase,
          dynamicActionBar, bindingLayoutLoading, rvLegalItems);
    }
    // Reached only through a break, with id naming the first root-level child not found, such as
    // com.garnoto.tile:id/gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
