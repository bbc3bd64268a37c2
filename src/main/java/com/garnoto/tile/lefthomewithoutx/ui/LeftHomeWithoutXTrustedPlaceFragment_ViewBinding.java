/*
 * Binds the trusted-place screen's action bar, progress bar, address text and map view to its
 * fragment, and routes address taps to onClickAddress. The address view is also kept in
 * addressView, so unbind can detach its click listener as well as clearing the fields.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class LeftHomeWithoutXTrustedPlaceFragment_ViewBinding implements Unbinder {
  private LeftHomeWithoutXTrustedPlaceFragment target;

  private View addressView;

  public LeftHomeWithoutXTrustedPlaceFragment_ViewBinding(
      final LeftHomeWithoutXTrustedPlaceFragment target, View source) {
    this.target = target;

    target.dynamicActionBar = Utils.findRequiredViewAsType(source, R.id.dynamic_action_bar, "field 'dynamicActionBar'", DynamicActionBarView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    // The address view is looked up once and reused both as the typed field and as the click
    // target; the description names both for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClickAddress'");
    target.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap opens the search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddress();
      }
    });
    // Bound as a plain View with no type check, since only its presence is required.
    target.map = Utils.findRequiredView(source, R.id.map, "field 'map'");
  }

  @Override
  public void unbind() {
    LeftHomeWithoutXTrustedPlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicActionBar = null;
    target.progressBar = null;
    target.address = null;
    target.map = null;

    // Detaching the listener stops a tap on a retained view from calling into the fragment after
    // unbinding.
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
