/*
 * Binds frame_toast and smart_action_bar into FmpMiniTourActivity's fields when ButterKnife.bind
 * runs, and sets both back to null on unbind. frame_layout is not bound, because the activity uses
 * only its id in fragment transactions.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class FmpMiniTourActivity_ViewBinding implements Unbinder {
  private FmpMiniTourActivity target;

  public FmpMiniTourActivity_ViewBinding(FmpMiniTourActivity target, View source) {
    this.target = target;

    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smart_action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    FmpMiniTourActivity target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameToast = null;
    target.smartActionBar = null;
  }
}
