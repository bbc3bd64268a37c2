/*
 * Copies the intro fragment's eight views from its inflated layout into the fragment's
 * package-private fields, and nulls every one on unbind. Each view is looked up by id and cast to
 * its declared type. A missing id or a view of another type throws while binding, with the field
 * name in the message.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class LeftHomeWithoutXIntroFragment_ViewBinding implements Unbinder {
  public LeftHomeWithoutXIntroFragment target;
  
  public LeftHomeWithoutXIntroFragment_ViewBinding(LeftHomeWithoutXIntroFragment target, View source) {
    this.target = target;
    // Each field is set on its own from the same source view, so the order of these lines does not
    // matter.
    target.txtBtnNext = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.btn_next, "field 'txtBtnNext'"), R.id.btn_next, "field 'txtBtnNext'", TextView.class);
    target.txtTitle = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.txt_introducing_smart_alerts_title, "field 'txtTitle'"), R.id.txt_introducing_smart_alerts_title, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.txt_introducing_smart_alerts_body, "field 'txtBody'"), R.id.txt_introducing_smart_alerts_body, "field 'txtBody'", TextView.class);
    target.txtBtnAddAnotherPlace = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.btn_add_another_place, "field 'txtBtnAddAnotherPlace'"), R.id.btn_add_another_place, "field 'txtBtnAddAnotherPlace'", TextView.class);
    target.imgSmartAlerts = Utils.<ImageView>castView(Utils.findRequiredView(source, R.id.image_introducing_smart_alerts, "field 'imgSmartAlerts'"), R.id.image_introducing_smart_alerts, "field 'imgSmartAlerts'", ImageView.class);
    target.txtNoThanks = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.btn_no_thanks, "field 'txtNoThanks'"), R.id.btn_no_thanks, "field 'txtNoThanks'", TextView.class);
    target.txtSubTitle = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.txt_introducing_smart_alerts_subtitle, "field 'txtSubTitle'"), R.id.txt_introducing_smart_alerts_subtitle, "field 'txtSubTitle'", TextView.class);
    target.xOut = Utils.<ImageView>castView(Utils.findRequiredView(source, R.id.view_x_out, "field 'xOut'"), R.id.view_x_out, "field 'xOut'", ImageView.class);
  }
  
  @Override
  public final void unbind() {
    LeftHomeWithoutXIntroFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;
    target.txtBtnNext = null;
    target.txtTitle = null;
    target.txtBody = null;
    target.txtBtnAddAnotherPlace = null;
    target.imgSmartAlerts = null;
    target.txtNoThanks = null;
    target.txtSubTitle = null;
    target.xOut = null;
  }
}
