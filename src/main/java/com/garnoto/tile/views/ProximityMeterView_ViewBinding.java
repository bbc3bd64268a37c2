/*
 * Binds ProximityMeterView's radialSlider to the radial_slider child of the source view, failing
 * if that child is missing or of the wrong type. unbind clears the field, and a second unbind
 * throws IllegalStateException.
 */
package com.garnoto.tile.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ProximityMeterView_ViewBinding implements Unbinder {
  private ProximityMeterView target;

  public ProximityMeterView_ViewBinding(ProximityMeterView target, View source) {
    this.target = target;

    target.radialSlider = Utils.findRequiredViewAsType(source, R.id.radial_slider, "field 'radialSlider'", RadialSlider.class);
  }

  @Override
  public void unbind() {
    ProximityMeterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radialSlider = null;
  }
}
