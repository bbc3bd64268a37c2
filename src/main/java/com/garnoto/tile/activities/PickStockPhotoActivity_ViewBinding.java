/*
 * ButterKnife binding that assigns the action_bar view to the activity's smartActionBar field and
 * clears it again on unbind.
 */
package com.garnoto.tile.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class PickStockPhotoActivity_ViewBinding implements Unbinder {
  private PickStockPhotoActivity target;

  public PickStockPhotoActivity_ViewBinding(PickStockPhotoActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a DynamicActionBarView; the quoted text names the
    // field in that error.
    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    PickStockPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartActionBar = null;
  }
}
