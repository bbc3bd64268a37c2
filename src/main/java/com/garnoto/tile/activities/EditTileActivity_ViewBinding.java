/*
 * Looks up EditTileActivity's four ButterKnife-annotated views by id in the source view and
 * assigns them to its fields. A view that is missing or of the wrong class makes the lookup fail
 * at bind time. unbind releases the activity and sets every bound field back to null.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class EditTileActivity_ViewBinding implements Unbinder {
  private EditTileActivity target;

  public EditTileActivity_ViewBinding(EditTileActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    target.smartActionBar = Utils.findRequiredViewAsType(source, R.id.smart_action_bar, "field 'smartActionBar'", DynamicActionBarView.class);
    target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.parent_linearlayout, "field 'parentLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditTileActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.frameToast = null;
    target.smartActionBar = null;
    target.parentLinearLayout = null;
  }
}
