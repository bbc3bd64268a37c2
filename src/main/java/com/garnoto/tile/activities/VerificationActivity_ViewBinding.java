/*
 * Binds the activity's smartActionBar field to the DynamicActionBarView with id smart_action_bar,
 * so getSmartActionBar() can return it, and clears the field on unbind. The activity reference is
 * dropped on the first unbind, so a second call throws.
 */
package com.garnoto.tile.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity activity;

  public VerificationActivity_ViewBinding(VerificationActivity activity, View view) {
    this.activity = activity;
    activity.smartActionBar = Utils.findRequiredViewAsType(view, R.id.smart_action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.smartActionBar = null;
  }
}
