/*
 * Looks up the toast frame and the action bar in source and assigns them to the activity's fields.
 * unbind nulls both fields and clears target, so a second unbind throws IllegalStateException.
 */
package com.garnoto.tile.gdpr.signup;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.views.DynamicActionBarView;

public class GdprSignUpActivity_ViewBinding implements Unbinder {
  private GdprSignUpActivity target;

  public GdprSignUpActivity_ViewBinding(GdprSignUpActivity target, View source) {
    this.target = target;
    target.frameToast = Utils.findRequiredViewAsType(source, 2131296604, "field 'frameToast'", FrameLayout.class);
    target.actionBarView = Utils.findRequiredViewAsType(source, 2131296976, "field 'actionBarView'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    GdprSignUpActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.frameToast = null;
    target.actionBarView = null;
  }
}
