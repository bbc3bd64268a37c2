/*
 * Looks up three views of IntroActivity's layout in the source view and stores them in the
 * activity's fields; unbind clears those fields and can run only once.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.BlurredSlideShowView;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes these lookups throw, and the message names the
    // field.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.blurredSlideShowView = Utils.findRequiredViewAsType(source, R.id.blurred_slideshow, "field 'blurredSlideShowView'", BlurredSlideShowView.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.blurredSlideShowView = null;
    target.viewBackground = null;
  }
}
