/*
 * ButterKnife binding that finds the toast frame and the action bar in the activity's layout,
 * assigns them to its fields, and nulls them again on unbind.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class SmartAlertsActivity_ViewBinding implements Unbinder {
  private SmartAlertsActivity target;

  public SmartAlertsActivity_ViewBinding(SmartAlertsActivity target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type, so the layout
    // the activity inflates must contain both.
    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    SmartAlertsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameToast = null;
    target.smartActionBar = null;
  }
}
