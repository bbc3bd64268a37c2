/*
 * Butter Knife binding that fills the configure-trusted-place fragment's view fields from its
 * inflated layout and wires two click listeners, then clears all of them on unbind. Every lookup
 * is required, so the constructor must run after the layout is inflated, and a layout missing any
 * of these ids fails at bind time. unbind may run once per binding, because it clears target and a
 * second call throws.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class ConfigureTrustedPlaceFragment_ViewBinding implements Unbinder {
  public ConfigureTrustedPlaceFragment target;
  
  /**
   * Kept apart from the target's own field so unbind can still detach the click listener after
   * target is cleared.
   */
  public View txtAddressTypeView;
  
  public View btnNextView;
  
  public ConfigureTrustedPlaceFragment_ViewBinding(final ConfigureTrustedPlaceFragment target, View source) {
    this.target = target;
    // findRequiredView throws with the description string if the id is absent, and castView throws
    // if the view is not the requested class.
    target.dynamicActionBar = Utils.<DynamicActionBarView>castView(Utils.findRequiredView(source, R.id.dynamic_action_bar, "field 'dynamicActionBar'"), R.id.dynamic_action_bar, "field 'dynamicActionBar'", DynamicActionBarView.class);
    // The description names both the field and the click method, so a missing view reports both in
    // one error.
    View view = Utils.findRequiredView(source, R.id.txt_address_type, "field 'txtAddressType' and method 'onSelectTypeClick'");
    target.txtAddressType = Utils.<TextView>castView(view, R.id.txt_address_type, "field 'txtAddressType'", TextView.class);
    this.txtAddressTypeView = view;
    view.setOnClickListener(new ConfigureTrustedPlaceFragment_ViewBinding$1(target));
    target.txtAddressName = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.txt_address_name, "field 'txtAddressName'"), R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    target.editTextName = Utils.<EditText>castView(Utils.findRequiredView(source, R.id.edit_text_name, "field 'editTextName'"), R.id.edit_text_name, "field 'editTextName'", EditText.class);
    target.containerAlert = Utils.findRequiredView(source, R.id.container_alert, "field 'containerAlert'");
    target.alertGroup = Utils.<RadioGroup>castView(Utils.findRequiredView(source, R.id.alertGroup, "field 'alertGroup'"), R.id.alertGroup, "field 'alertGroup'", RadioGroup.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar_loading, "field 'progressBar'");
    // btnNext is bound as a plain View with no cast, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClick'");
    target.btnNext = view;
    this.btnNextView = view;
    view.setOnClickListener(new ConfigureTrustedPlaceFragment_ViewBinding$2(target));
  }
  
  @Override
  public final void unbind() {
    ConfigureTrustedPlaceFragment configureTrustedPlaceFragment = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind falls through to
    // the exception.
    if (configureTrustedPlaceFragment != null) {
      this.target = null;
      configureTrustedPlaceFragment.dynamicActionBar = null;
      configureTrustedPlaceFragment.txtAddressType = null;
      configureTrustedPlaceFragment.txtAddressName = null;
      configureTrustedPlaceFragment.editTextName = null;
      configureTrustedPlaceFragment.containerAlert = null;
      configureTrustedPlaceFragment.alertGroup = null;
      configureTrustedPlaceFragment.progressBar = null;
      configureTrustedPlaceFragment.btnNext = null;
      // Dropping the listeners releases their fragment references, so the views stop keeping the
      // fragment reachable.
      this.txtAddressTypeView.setOnClickListener(null);
      this.txtAddressTypeView = null;
      this.btnNextView.setOnClickListener(null);
      this.btnNextView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
