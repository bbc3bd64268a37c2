/*
 * Binds the feedback activity's action bar and toast frame from a source view into its fields, and
 * clears them again on unbind. The constructor fails if either view is missing or has the wrong
 * type, and the quoted field name identifies which one. unbind may run only once: it nulls its
 * target and throws when called a second time.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class LeftHomeWithoutXFeedbackActivity_ViewBinding implements Unbinder {
  private LeftHomeWithoutXFeedbackActivity target;

  public LeftHomeWithoutXFeedbackActivity_ViewBinding(LeftHomeWithoutXFeedbackActivity target,
      View source) {
    this.target = target;

    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smart_action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frameToast, "field 'frameToast'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LeftHomeWithoutXFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartActionBar = null;
    target.frameToast = null;
  }
}
