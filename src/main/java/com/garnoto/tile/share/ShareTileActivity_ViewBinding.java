/*
 * ButterKnife binding for ShareTileActivity: the constructor looks up three views in the given
 * root and assigns them to the activity's fields, and unbind clears them again.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.views.DynamicActionBarView;

public class ShareTileActivity_ViewBinding implements Unbinder {

  private ShareTileActivity target;

  public ShareTileActivity_ViewBinding(ShareTileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, naming the field in
    // its message.
    target.frameLayout = Utils.findRequiredViewAsType(source, 2131296595, "field 'frameLayout'", FrameLayout.class);
    target.frameToastLayout = Utils.findRequiredViewAsType(source, 2131296604, "field 'frameToastLayout'", FrameLayout.class);
    target.smartActionBar = Utils.findRequiredViewAsType(source, 2131296976, "field 'smartActionBar'", DynamicActionBarView.class);
  }

  @Override
  public void unbind() {
    ShareTileActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.frameToastLayout = null;
    target.smartActionBar = null;
  }
}
