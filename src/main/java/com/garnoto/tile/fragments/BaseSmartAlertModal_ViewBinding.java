/*
 * Connects a BaseSmartAlertModal to its inflated layout: the constructor finds each of the seven
 * views by id under the given root and assigns it to the matching field, and unbind clears those
 * fields again. The lookups are required, so a layout that lacks any of these ids, or holds a view
 * of another type under one, fails during construction. The binding holds the target only until
 * unbind, which can succeed once.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class BaseSmartAlertModal_ViewBinding implements Unbinder {
  private BaseSmartAlertModal target;

  public BaseSmartAlertModal_ViewBinding(BaseSmartAlertModal target, View source) {
    this.target = target;

    target.imgSmartAlert = Utils.findRequiredViewAsType(source, R.id.img_smart_alert, "field 'imgSmartAlert'", ImageView.class);
    target.viewXOut = Utils.findRequiredViewAsType(source, R.id.view_x_out, "field 'viewXOut'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtCta = Utils.findRequiredViewAsType(source, R.id.txt_cta, "field 'txtCta'", TextView.class);
    target.mainBtn = Utils.findRequiredViewAsType(source, R.id.main_action_btn, "field 'mainBtn'", TextView.class);
    target.secondaryBtn = Utils.findRequiredViewAsType(source, R.id.secondary_action_btn, "field 'secondaryBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSmartAlertModal target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSmartAlert = null;
    target.viewXOut = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.txtCta = null;
    target.mainBtn = null;
    target.secondaryBtn = null;
  }
}
