/*
 * Sets the row's titleTextView and freeCheck from source, each checked against its class, and
 * clears both in unbind. PremiumItemRow binds with itself as source, so both ids must be in its
 * inflated layout.
 */
package com.garnoto.tile.premium.screenb;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public class PremiumItemRow_ViewBinding implements Unbinder {
  private PremiumItemRow target;

  public PremiumItemRow_ViewBinding(PremiumItemRow target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", AutoFitFontTextView.class);
    target.freeCheck = Utils.findRequiredViewAsType(source, R.id.freeCheck, "field 'freeCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    PremiumItemRow target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.freeCheck = null;
  }
}
