/*
 * Finds the radio group in the fragment's view by id and stores it in the fragment's field; unbind
 * clears it again.
 */
package com.garnoto.tile.keysmartalert;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TrustedPlacesLocationTypeFragment_ViewBinding implements Unbinder {
  private TrustedPlacesLocationTypeFragment target;

  public TrustedPlacesLocationTypeFragment_ViewBinding(TrustedPlacesLocationTypeFragment target,
      View source) {
    this.target = target;

    // Binding fails here if the layout has no view with this id or the view is not a RadioGroup.
    target.smartAlertFeedbackRadioGroup = Utils.findRequiredViewAsType(source, R.id.smart_alert_feedback_radiogroup, "field 'smartAlertFeedbackRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TrustedPlacesLocationTypeFragment target = this.target;
    // target is cleared first, so calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartAlertFeedbackRadioGroup = null;
  }
}
