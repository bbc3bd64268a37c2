/*
 * Looks up the settings fragment's required views by id, stores them on the fragment and sends
 * clicks to its save and scroll methods; unbind undoes this and then lets the base binding clear
 * its own views.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class CarDashboardSettingsFragment_ViewBinding extends BaseCarDashboardFragment_ViewBinding {
  private CarDashboardSettingsFragment target;

  private View scrollDownButton;

  private View scrollUpButton;

  private View saveButtonView;

  /**
   * super runs first so the base dashboard views are bound before the settings views;
   * Utils.findRequiredView throws if an id is absent, naming the field or method from the
   * description string.
   */
  public CarDashboardSettingsFragment_ViewBinding(final CarDashboardSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'save'");
    target.saveButton = view;
    saveButtonView = view;
    // Clicks are debounced, so a quick double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveText, "field 'saveText'");
    target.saveText = view;
    view = Utils.findRequiredView(source, R.id.brokenCircleView, "field 'brokenCircleView'");
    target.brokenCircleView = view;
    // The view with id down_button is kept as scrollUpButton and calls onScrollUp, while up_button
    // is paired with onScrollDown below.
    view = Utils.findRequiredView(source, R.id.down_button, "method 'onScrollUp'");
    scrollUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScrollUp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_button, "method 'onScrollDown'");
    scrollDownButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScrollDown(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarDashboardSettingsFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.saveText = null;
    target.brokenCircleView = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    scrollUpButton.setOnClickListener(null);
    scrollUpButton = null;
    scrollDownButton.setOnClickListener(null);
    scrollDownButton = null;

    super.unbind();
  }
}
