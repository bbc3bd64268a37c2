/*
 * Assigns the renewal banner's four view fields, routes clicks from three buttons and the banner
 * root to the target's methods, and reverses all of it in unbind. Each lookup throws if its id is
 * missing, so a layout lacking any of these views fails at bind time. unbind may be called once
 * only.
 */
package com.garnoto.tile.smartviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TilesRenewalSmartView_ViewBinding implements Unbinder {
  public TilesRenewalSmartView target;

  public View closeBannerView;

  public View oneDayView;

  public View thirtyDaysView;

  public View rootView;

  public TilesRenewalSmartView_ViewBinding(final TilesRenewalSmartView target, View source) {
    this.target = target;

    View view;
    // The two panel views are stored as plain Views. The text views also go through castView,
    // which fails if the found view is not a TextView.
    target.viewRenewalDismiss = Utils.findRequiredView(source, R.id.linear_renewal_dismiss, "field 'viewRenewalDismiss'");
    target.viewRenewalMain = Utils.findRequiredView(source, R.id.relative_banner, "field 'viewRenewalMain'");
    target.renewalTextView = Utils.castView(Utils.findRequiredView(source, R.id.txt_banner, "field 'renewalTextView'"), R.id.txt_banner, "field 'renewalTextView'", TextView.class);
    target.numberOfExpiringTiles = Utils.castView(Utils.findRequiredView(source, R.id.txt_tile_count_number, "field 'numberOfExpiringTiles'"), R.id.txt_tile_count_number, "field 'numberOfExpiringTiles'", TextView.class);
    // Each button's listener forwards to the matching target method through the debouncing
    // listener, which drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.img_close_banner, "method 'showDismissRenewalUi'");
    closeBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDismissRenewalUi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_day, "method 'dismissRenewalsForOneDay'");
    oneDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissRenewalsForOneDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thirty_days, "method 'dismissRenewalsForThirtyDays'");
    thirtyDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissRenewalsForThirtyDays();
      }
    });
    // A click anywhere on the banner itself opens the renewals.
    rootView = source;
    // Buttons with their own listeners handle their own clicks, so this root listener handles the
    // remaining taps on the banner.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchRenewals();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after the binding's own
    // reference is dropped.
    TilesRenewalSmartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, showBanner skips the count label because of its null check.
    target.viewRenewalDismiss = null;
    target.viewRenewalMain = null;
    target.renewalTextView = null;
    target.numberOfExpiringTiles = null;

    // Listeners are removed so the views stop holding the target through the anonymous listeners.
    closeBannerView.setOnClickListener(null);
    closeBannerView = null;
    oneDayView.setOnClickListener(null);
    oneDayView = null;
    thirtyDaysView.setOnClickListener(null);
    thirtyDaysView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
