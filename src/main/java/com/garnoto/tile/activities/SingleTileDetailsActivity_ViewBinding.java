/*
 * Binds the activity's frameToast field to the R.id.frame_toast view inside a given root view, and
 * clears the field on unbind. The activity reference is held only between those two calls, so a
 * second unbind throws.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class SingleTileDetailsActivity_ViewBinding implements Unbinder {
  private SingleTileDetailsActivity activity;

  public SingleTileDetailsActivity_ViewBinding(SingleTileDetailsActivity activity, View view) {
    this.activity = activity;
    activity.frameToast = Utils.findRequiredViewAsType(view, R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SingleTileDetailsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.frameToast = null;
  }
}
