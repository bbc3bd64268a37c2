/*
 * Binds the purchase header holder. Seven fields are looked up and type checked in source, and
 * four views get listeners that call onPurchaseClick, onRedeemPremiumClick, onClickAnnual and
 * onClickMonthly. The four clickable views are kept in fields so that unbind can detach their
 * listeners after it nulls the holder's fields.
 */
package com.garnoto.tile.premium.screenb;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class HeaderItemB$ViewHolder_ViewBinding implements Unbinder {
  private HeaderItemB.ViewHolder target;

  /**
   * Each of these four fields holds a view that has a listener, so unbind can clear it. acl_yearly
   * and acl_monthly are click targets only and have no matching holder field.
   */
  private View purchaseView;

  private View redeemPremiumView;

  private View annualView;

  private View monthlyView;

  public HeaderItemB$ViewHolder_ViewBinding(final HeaderItemB.ViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws an exception quoting the description
    // string, so the layout must contain every one of these ids.
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", ConstraintLayout.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.selection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'selection'", FrameLayout.class);
    target.txtPriceMonthly = Utils.findRequiredViewAsType(source, R.id.txtPriceMonthly, "field 'txtPriceMonthly'", TextView.class);
    target.txtPriceAnnual = Utils.findRequiredViewAsType(source, R.id.txtPriceAnnual, "field 'txtPriceAnnual'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPurchase, "field 'btnPurchase' and method 'onPurchaseClick'");
    // The view found just above is type checked by looking up its own id within itself, so
    // btnPurchase and purchaseView are the same view.
    target.btnPurchase = Utils.findRequiredViewAsType(view, R.id.btnPurchase, "field 'btnPurchase'", TextView.class);
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseClick();
      }
    });
    // The chevron follows the same pattern: one lookup for the listener and a typed lookup for the
    // field.
    view = Utils.findRequiredView(source, R.id.redeemPremiumChevron, "field 'redeemPremiumChevron' and method 'onRedeemPremiumClick'");
    target.redeemPremiumChevron = Utils.findRequiredViewAsType(view, R.id.redeemPremiumChevron, "field 'redeemPremiumChevron'", TextView.class);
    redeemPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemPremiumClick();
      }
    });
    // These two views are only looked up to receive listeners and are never cast.
    view = Utils.findRequiredView(source, R.id.acl_yearly, "method 'onClickAnnual'");
    annualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnnual();
      }
    });
    view = Utils.findRequiredView(source, R.id.acl_monthly, "method 'onClickMonthly'");
    monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMonthly();
      }
    });
  }

  @Override
  public void unbind() {
    HeaderItemB.ViewHolder target = this.target;
    // target doubles as the bound flag. It is cleared first, so a repeated unbind throws before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switcher = null;
    target.guideline = null;
    target.selection = null;
    target.txtPriceMonthly = null;
    target.txtPriceAnnual = null;
    target.btnPurchase = null;
    target.redeemPremiumChevron = null;

    // The listeners are removed because each anonymous listener captures the holder and would keep
    // it reachable from the views.
    purchaseView.setOnClickListener(null);
    purchaseView = null;
    redeemPremiumView.setOnClickListener(null);
    redeemPremiumView = null;
    annualView.setOnClickListener(null);
    annualView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
  }
}
