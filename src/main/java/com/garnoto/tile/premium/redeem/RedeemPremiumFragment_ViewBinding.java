/*
 * Wires the fragment's two buttons to its click methods. The constructor finds btn_check_email and
 * btn_cannot_find_email in source and gives each a listener that calls onCheckEmailClick or
 * onCannotFindEmailClick. It keeps both views so unbind can detach them; no fields of the fragment
 * are set.
 */
package com.garnoto.tile.premium.redeem;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class RedeemPremiumFragment_ViewBinding implements Unbinder {
  private RedeemPremiumFragment target;

  private View checkEmailView;

  private View cannotFindEmailView;

  public RedeemPremiumFragment_ViewBinding(final RedeemPremiumFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_check_email, "method 'onCheckEmailClick'");
    checkEmailView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // first one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cannot_find_email, "method 'onCannotFindEmailClick'");
    cannotFindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCannotFindEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Here target only marks the binding as live, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // fragment reachable through its views.
    checkEmailView.setOnClickListener(null);
    checkEmailView = null;
    cannotFindEmailView.setOnClickListener(null);
    cannotFindEmailView = null;
  }
}
