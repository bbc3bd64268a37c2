package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Connects the trusted place screen's fields and click handlers to the inflated layout: a click on
 * the address opens the address search again (onClickAddress), a click on next goes on to the
 * place's details (onNextClick). Each instance binds one fragment, and unbind() may be called only
 * once.
 */
public class LeftYWithoutXTrustedPlaceFragment_ViewBinding implements Unbinder {
  public LeftYWithoutXTrustedPlaceFragment target;

  /**
   * Kept so unbind() can remove the click listeners that were set on these views.
   */
  public View addressView;

  public View btnNextView;

  public LeftYWithoutXTrustedPlaceFragment_ViewBinding(final LeftYWithoutXTrustedPlaceFragment target, View source) {
    this.target = target;
    // findRequiredView throws if the id is absent, and castView throws if the view has another
    // type, so the layout must contain every id bound here.
    View view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClickAddress'");
    target.address = Utils.<TextView>castView(view, R.id.address, "field 'address'", TextView.class);
    this.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.<TextView>castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    this.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.dynamicActionBar = Utils.<DynamicActionBarView>castView(Utils.findRequiredView(source, R.id.dynamic_action_bar, "field 'dynamicActionBar'"), R.id.dynamic_action_bar, "field 'dynamicActionBar'", DynamicActionBarView.class);
  }

  @Override
  public final void unbind() {
    // The target is cleared before the fields, so a second call reaches the exception below.
    LeftYWithoutXTrustedPlaceFragment leftYWithoutXTrustedPlaceFragment = this.target;
    if (leftYWithoutXTrustedPlaceFragment != null) {
      this.target = null;
      leftYWithoutXTrustedPlaceFragment.address = null;
      leftYWithoutXTrustedPlaceFragment.btnNext = null;
      leftYWithoutXTrustedPlaceFragment.dynamicActionBar = null;
      // Removing the listeners stops the views from keeping the fragment reachable after unbind.
      this.addressView.setOnClickListener(null);
      this.addressView = null;
      this.btnNextView.setOnClickListener(null);
      this.btnNextView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
