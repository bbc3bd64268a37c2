/*
 * Binds purchase screen B's views to the fragment's fields and wires the purchase button to
 * onPurchaseClick; unbind nulls those fields and detaches the listener. Each bind pairs with one
 * unbind, and a second unbind throws because target is already null.
 */
package com.garnoto.tile.premium.screenb;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PurchaseFragmentB_ViewBinding implements Unbinder {
  private PurchaseFragmentB target;

  private View view_btn_purchase;

  public PurchaseFragmentB_ViewBinding(final PurchaseFragmentB target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id, naming the field in the message, so a
    // layout without one of these views fails here rather than later.
    target.txtPremiumTerms = Utils.findRequiredViewAsType(source, R.id.txt_premium_terms, "field 'txtPremiumTerms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btnPurchase' and method 'onPurchaseClick'");
    target.btnPurchase = Utils.castView(view, R.id.btn_purchase, "field 'btnPurchase'", TextView.class);
    view_btn_purchase = view;
    // The debouncing listener lets quick repeated taps reach onPurchaseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseClick();
      }
    });
    target.containerBtnPurchase = Utils.findRequiredView(source, R.id.container_btn_purchase, "field 'containerBtnPurchase'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseFragmentB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPremiumTerms = null;
    target.btnPurchase = null;
    target.containerBtnPurchase = null;
    target.recyclerView = null;

    // The button keeps the listener, and the listener keeps the fragment, until this clears it.
    view_btn_purchase.setOnClickListener(null);
    view_btn_purchase = null;
  }
}
