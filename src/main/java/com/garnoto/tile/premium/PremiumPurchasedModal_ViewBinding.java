/*
 * Wires the two click targets in PremiumPurchasedModal's layout to its handlers and removes them
 * again on unbind. The constructor finds both views in the source view and fails if either id is
 * absent. unbind() clears the listeners and references once and throws if it is called again.
 */
package com.garnoto.tile.premium;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PremiumPurchasedModal_ViewBinding implements Unbinder {
  public PremiumPurchasedModal target;

  public View closeView;

  public View setupSmartAlertsView;

  public PremiumPurchasedModal_ViewBinding(final PremiumPurchasedModal target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setup_smart_alerts, "method 'onSetupSmartAlertsClick'");
    setupSmartAlertsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onSetupSmartAlertsClick();
      }
    });
  }

  @Override
  public void unbind() {
    PremiumPurchasedModal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() reaches the exception above.
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    setupSmartAlertsView.setOnClickListener(null);
    setupSmartAlertsView = null;
  }
}
