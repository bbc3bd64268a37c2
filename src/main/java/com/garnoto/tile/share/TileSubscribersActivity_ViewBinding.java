/*
 * Connects the activity's two view fields to views found by id in the given root, and clears them
 * again on unbind.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class TileSubscribersActivity_ViewBinding implements Unbinder {
  private TileSubscribersActivity target;

  public TileSubscribersActivity_ViewBinding(TileSubscribersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.frameToastLayout = Utils.findRequiredViewAsType(source, R.id.frame_toast_layout, "field 'frameToastLayout'", FrameLayout.class);
    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smart_action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    TileSubscribersActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameToastLayout = null;
    target.smartActionBar = null;

    this.target = null;
  }
}
