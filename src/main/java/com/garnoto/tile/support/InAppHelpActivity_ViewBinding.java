/*
 * Binds the activity's toast frame and action bar fields to layout views by id, failing if a view
 * is missing or has the wrong type, and clears them again on unbind.
 */
package com.garnoto.tile.support;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class InAppHelpActivity_ViewBinding implements Unbinder {
  public InAppHelpActivity target;

  public InAppHelpActivity_ViewBinding(InAppHelpActivity target, View source) {
    this.target = target;

    target.frameToast = Utils.castView(Utils.findRequiredView(source, R.id.frame_toast, "field 'frameToast'"), R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    target.smartActionBar = Utils.castView(Utils.findRequiredView(source, R.id.smartActionBar, "field 'smartActionBar'"), R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public final void unbind() {
    InAppHelpActivity target = this.target;
    // unbind can succeed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameToast = null;
    target.smartActionBar = null;
  }
}
