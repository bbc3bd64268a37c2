/*
 * Binds seven views of the intro fragment from a source view into its fields and clears them on
 * unbind. Each lookup fails if the id is missing or the view has another type, and the quoted
 * field name identifies which one. unbind nulls its target first, so a second call throws instead
 * of running twice.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class LeftHomeWithoutXIntroFragment_ViewBinding implements Unbinder {
  private LeftHomeWithoutXIntroFragment target;

  public LeftHomeWithoutXIntroFragment_ViewBinding(LeftHomeWithoutXIntroFragment target,
      View source) {
    this.target = target;

    // txtBody and xOut are looked up under left_alert_center ids rather than left_home_without_x
    // ones. Renaming those layout ids means updating both this class and the @BindView annotations
    // in the fragment.
    target.txtBtnNext = Utils.findRequiredViewAsType(source, R.id.left_home_without_x_btn_next, "field 'txtBtnNext'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.left_home_without_x_txt_title, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.left_alert_center_txt_body, "field 'txtBody'", TextView.class);
    target.imgSmartAlerts = Utils.findRequiredViewAsType(source, R.id.left_home_without_x_img_smart_alert, "field 'imgSmartAlerts'", ImageView.class);
    target.txtNoThanks = Utils.findRequiredViewAsType(source, R.id.left_home_without_x_txt_no_thanks, "field 'txtNoThanks'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.left_home_without_x_txt_sub_title, "field 'txtSubTitle'", TextView.class);
    target.xOut = Utils.findRequiredViewAsType(source, R.id.left_alert_center_x_out, "field 'xOut'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeftHomeWithoutXIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBtnNext = null;
    target.txtTitle = null;
    target.txtBody = null;
    target.imgSmartAlerts = null;
    target.txtNoThanks = null;
    target.txtSubTitle = null;
    target.xOut = null;
  }
}
