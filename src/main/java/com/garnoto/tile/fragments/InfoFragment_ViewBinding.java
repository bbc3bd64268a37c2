/*
 * Connects InfoFragment's view fields to the inflated layout. The constructor looks up the four
 * views and assigns them to the fragment, and unbind clears those fields and drops the target, so
 * a second unbind throws.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class InfoFragment_ViewBinding implements Unbinder {
  public InfoFragment target;

  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view; the quoted text names the
    // field in that error.
    target.txtInfoTitle = Utils.findRequiredViewAsType(source, R.id.txt_info_title, "field 'txtInfoTitle'", TextView.class);
    target.txtInfoDetails = Utils.findRequiredViewAsType(source, R.id.txt_info_details, "field 'txtInfoDetails'", TextView.class);
    target.imgInfoIcon = Utils.findRequiredViewAsType(source, R.id.img_info_icon, "field 'imgInfoIcon'", ImageView.class);
    target.viewContinue = Utils.findRequiredView(source, R.id.view_continue, "field 'viewContinue'");
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfoTitle = null;
    target.txtInfoDetails = null;
    target.imgInfoIcon = null;
    target.viewContinue = null;
  }
}
