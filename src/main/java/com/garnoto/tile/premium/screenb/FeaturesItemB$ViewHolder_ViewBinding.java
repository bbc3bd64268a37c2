/*
 * Sets and clears the features view holder's batteryReplacementRow field, looked up in the
 * inflated item view.
 */
package com.garnoto.tile.premium.screenb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class FeaturesItemB$ViewHolder_ViewBinding implements Unbinder {
  private FeaturesItemB.ViewHolder target;

  public FeaturesItemB$ViewHolder_ViewBinding(FeaturesItemB.ViewHolder target, View source) {
    this.target = target;

    // The lookup is untyped, since the field is a plain View. A missing id throws with the quoted
    // field name.
    target.batteryReplacementRow = Utils.findRequiredView(source, R.id.batteryReplacementRow, "field 'batteryReplacementRow'");
  }

  @Override
  public void unbind() {
    FeaturesItemB.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryReplacementRow = null;
  }
}
