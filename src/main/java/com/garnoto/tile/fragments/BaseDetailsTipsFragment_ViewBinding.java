/*
 * Connects the fragment's container, its two view stubs and the scrolling background image to
 * fields of the fragment. onCreateView builds this binding through ButterKnife.bind, and
 * onDestroyView calls unbind().
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.InfiniteScrollingImageView;

public class BaseDetailsTipsFragment_ViewBinding implements Unbinder {
  private BaseDetailsTipsFragment target;

  public BaseDetailsTipsFragment_ViewBinding(BaseDetailsTipsFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, so inflating a layout
    // without any of these four views fails inside onCreateView.
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
    target.viewStubBaseImageLayout = Utils.findRequiredViewAsType(source, R.id.view_stub_base_image_layout, "field 'viewStubBaseImageLayout'", ViewStub.class);
    target.viewStubBaseMapLayout = Utils.findRequiredViewAsType(source, R.id.view_stub_base_map_layout, "field 'viewStubBaseMapLayout'", ViewStub.class);
    target.infiniteScrollingImageView = Utils.findRequiredViewAsType(source, R.id.infinite_scrolling_imageview, "field 'infiniteScrollingImageView'", InfiniteScrollingImageView.class);
  }

  @Override
  public void unbind() {
    BaseDetailsTipsFragment target = this.target;
    // unbind() works only once. A second call, for example a repeated onDestroyView with the same
    // binder, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContainer = null;
    target.viewStubBaseImageLayout = null;
    target.viewStubBaseMapLayout = null;
    target.infiniteScrollingImageView = null;
  }
}
