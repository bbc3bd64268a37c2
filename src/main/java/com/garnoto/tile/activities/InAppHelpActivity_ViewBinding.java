/*
 * Butter Knife binder that sets the activity's toast frame and action bar from the given root
 * view, failing if either id is absent. unbind() nulls both fields and rejects a second call with
 * IllegalStateException.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class InAppHelpActivity_ViewBinding implements Unbinder {
  private InAppHelpActivity target;

  public InAppHelpActivity_ViewBinding(InAppHelpActivity target, View source) {
    // Kept so that unbind can reach the activity. Nulling it marks the binding as cleared.
    this.target = target;

    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frameToast, "field 'frameToast'", FrameLayout.class);
    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    InAppHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameToast = null;
    target.smartActionBar = null;
  }
}
