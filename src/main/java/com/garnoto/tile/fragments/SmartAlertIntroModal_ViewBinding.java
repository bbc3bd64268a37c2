/*
 * Binds SmartAlertIntroModal's continue and close buttons to onContinueClicked and onXOutClicked
 * through debouncing click listeners, after the base modal binding has run. Unbind detaches both
 * listeners and then hands over to the base.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class SmartAlertIntroModal_ViewBinding extends BaseSmartAlertModal_ViewBinding {
  private SmartAlertIntroModal target;

  private View continueView;

  private View closeView;

  public SmartAlertIntroModal_ViewBinding(final SmartAlertIntroModal target, View source) {
    super(target, source);

    this.target = target;

    // The single view variable is reused, and each button is also kept in its own field so unbind
    // can clear its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_circle_yellow, "method 'onContinueClicked'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onXOutClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onXOutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any listener or the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    continueView.setOnClickListener(null);
    continueView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
