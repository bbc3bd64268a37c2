/*
 * Sets the activity's smartActionBar from the smart_action_bar view in source, with a type check,
 * and clears it again in unbind.
 */
package com.garnoto.tile.premium.redeem;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class RedeemPremiumActivity_ViewBinding implements Unbinder {
  private RedeemPremiumActivity target;

  public RedeemPremiumActivity_ViewBinding(RedeemPremiumActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws an exception that quotes the field
    // description.
    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smart_action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    RedeemPremiumActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartActionBar = null;
  }
}
