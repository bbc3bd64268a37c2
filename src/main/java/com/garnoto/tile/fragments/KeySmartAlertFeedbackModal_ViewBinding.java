/*
 * Extends the base modal binding by wiring the main button to onYesBtnClicked and the secondary
 * button to onFalseAlarmBtnClicked through debouncing listeners. The base constructor binds the
 * shared fields first; unbind detaches the two listeners and then lets the base class clear those
 * fields.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class KeySmartAlertFeedbackModal_ViewBinding extends BaseSmartAlertModal_ViewBinding {
  private KeySmartAlertFeedbackModal target;

  private View mainBtnView;
  private View secondaryBtnView;

  public KeySmartAlertFeedbackModal_ViewBinding(final KeySmartAlertFeedbackModal target, View source) {
    super(target, source);

    this.target = target;

    View view = Utils.findRequiredView(source, R.id.main_action_btn, "method 'onYesBtnClicked'");
    mainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_action_btn, "method 'onFalseAlarmBtnClicked'");
    secondaryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFalseAlarmBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This check uses the subclass's own target, so a second unbind throws before the base unbind
    // runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mainBtnView.setOnClickListener(null);
    mainBtnView = null;
    secondaryBtnView.setOnClickListener(null);
    secondaryBtnView = null;

    super.unbind();
  }
}
