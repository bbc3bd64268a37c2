/*
 * Sets the activity's two view fields from views found in a root view, and clears them on unbind.
 * A binding can be unbound once: the target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.garnoto.tile.gdpr;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class GdprActivity_ViewBinding implements Unbinder {
  private GdprActivity target;

  public GdprActivity_ViewBinding(GdprActivity target, View source) {
    this.target = target;

    // Each lookup is by id and checks the view's type; the quoted field name is used in the error
    // raised when the view is missing.
    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar_frame, "field 'actionBarView'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    GdprActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.frameToast = null;
    target.actionBarView = null;
  }
}
