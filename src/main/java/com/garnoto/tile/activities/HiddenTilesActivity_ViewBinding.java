/*
 * Butter Knife binder that assigns the activity's frame layout, toast frame and action bar from
 * the given root view. Each lookup fails if the id is missing or the view has the wrong type.
 * unbind() clears the three fields and throws IllegalStateException on a second call.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class HiddenTilesActivity_ViewBinding implements Unbinder {
  private HiddenTilesActivity target;

  public HiddenTilesActivity_ViewBinding(HiddenTilesActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frameToast, "field 'frameToast'", FrameLayout.class);
    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    HiddenTilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.frameLayout = null;
    target.frameToast = null;
    target.smartActionBar = null;
  }
}
