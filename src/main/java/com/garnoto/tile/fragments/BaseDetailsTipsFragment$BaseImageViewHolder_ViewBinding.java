/*
 * Connects a BaseImageViewHolder to the views of its inflated layout. The constructor finds four
 * views by id and casts each one to its field's type, and unbind() clears those fields once.
 * ButterKnife.bind(holder, view) finds this class through the holder's binary class name.
 */
package com.garnoto.tile.fragments;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class BaseDetailsTipsFragment$BaseImageViewHolder_ViewBinding implements Unbinder {
  private BaseDetailsTipsFragment.BaseImageViewHolder target;

  public BaseDetailsTipsFragment$BaseImageViewHolder_ViewBinding(
      BaseDetailsTipsFragment.BaseImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has a different type, so
    // building the holder on a layout missing any of these views fails at once.
    target.animatingView = Utils.findRequiredViewAsType(source, R.id.animating_view, "field 'animatingView'", FrameLayout.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", AppCompatImageView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btnInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseDetailsTipsFragment.BaseImageViewHolder target = this.target;
    // On the first call, target is cleared before the fields are, so a second unbind() throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animatingView = null;
    target.imgTip = null;
    target.txtInfo = null;
    target.btnInfo = null;
  }
}
