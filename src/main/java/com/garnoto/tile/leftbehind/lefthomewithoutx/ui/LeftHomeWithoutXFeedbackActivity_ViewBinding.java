/*
 * Copies the feedback activity's action bar and toast frame views from the inflated layout into
 * the activity's package-private fields, and nulls them on unbind. A missing id or a view of
 * another type throws while binding.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class LeftHomeWithoutXFeedbackActivity_ViewBinding implements Unbinder {
  public LeftHomeWithoutXFeedbackActivity target;
  
  public LeftHomeWithoutXFeedbackActivity_ViewBinding(LeftHomeWithoutXFeedbackActivity target, View source) {
    this.target = target;
    target.smartActionBar = Utils.<DynamicActionBarView>castView(Utils.findRequiredView(source, R.id.smartActionBar, "field 'smartActionBar'"), R.id.smartActionBar, "field 'smartActionBar'", DynamicActionBarView.class);
    target.frameToast = Utils.<FrameLayout>castView(Utils.findRequiredView(source, R.id.frame_toast, "field 'frameToast'"), R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
  }
  
  @Override
  public final void unbind() {
    LeftHomeWithoutXFeedbackActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.smartActionBar = null;
    target.frameToast = null;
  }
}
