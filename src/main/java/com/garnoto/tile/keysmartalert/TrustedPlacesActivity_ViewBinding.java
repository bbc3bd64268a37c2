/*
 * Finds the activity's toast frame and smart action bar in the given view by id and stores them in
 * its fields; unbind clears them again.
 */
package com.garnoto.tile.keysmartalert;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class TrustedPlacesActivity_ViewBinding implements Unbinder {
  private TrustedPlacesActivity target;

  public TrustedPlacesActivity_ViewBinding(TrustedPlacesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has the id or the view has another type, so a layout
    // missing either view stops binding here.
    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smart_action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    TrustedPlacesActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameToast = null;
    target.smartActionBar = null;
  }
}
