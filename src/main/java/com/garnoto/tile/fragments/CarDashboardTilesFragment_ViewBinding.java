/*
 * Wires the dashboard fragment's scroll_up and scroll_down views to onScrollUp and onScrollDown
 * through debounced click listeners, after the base binding has bound the shared views. Both views
 * are required, so a layout lacking either fails when binding. unbind clears these two listeners
 * before handing over to the base unbind.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class CarDashboardTilesFragment_ViewBinding extends BaseCarDashboardFragment_ViewBinding {
  private CarDashboardTilesFragment target;

  private View scrollUpView;

  private View scrollDownView;

  public CarDashboardTilesFragment_ViewBinding(final CarDashboardTilesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scroll_up, "method 'onScrollUp'");
    scrollUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_down, "method 'onScrollDown'");
    scrollDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollDown(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarDashboardTilesFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    scrollUpView.setOnClickListener(null);
    scrollUpView = null;
    scrollDownView.setOnClickListener(null);
    scrollDownView = null;

    super.unbind();
  }
}
