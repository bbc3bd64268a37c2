/*
 * Connects the troubleshooting dialog to its inflated layout. The constructor looks up seven
 * required views, stores them in the dialog's fields, and wires the contact-support and try-again
 * views to the dialog's click methods. unbind reverses this once, clearing the fields and
 * detaching both listeners.
 */
package com.garnoto.tile.activation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TroubleShootDialogFragment_ViewBinding implements Unbinder {
  private TroubleShootDialogFragment target;

  /**
   * Views that carry click listeners are kept so unbind can detach them; the try-again view has no
   * field on the dialog, so this is its only reference here.
   */
  private View view2131297203;

  private View view2131297097;

  public TroubleShootDialogFragment_ViewBinding(final TroubleShootDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the layout must contain all of these views.
    target.imageTip1 = Utils.findRequiredViewAsType(source, R.id.image_tip_1, "field 'imageTip1'", ImageView.class);
    target.txtTip1 = Utils.findRequiredViewAsType(source, R.id.txt_tip_1, "field 'txtTip1'", TextView.class);
    target.imageTip2 = Utils.findRequiredViewAsType(source, R.id.image_tip_2, "field 'imageTip2'", ImageView.class);
    target.txtTip2 = Utils.findRequiredViewAsType(source, R.id.txt_tip_2, "field 'txtTip2'", TextView.class);
    target.imagePowerOn = Utils.findRequiredViewAsType(source, R.id.image_power_on, "field 'imagePowerOn'", ImageView.class);
    target.txtPowerOn = Utils.findRequiredViewAsType(source, R.id.txt_power_on, "field 'txtPowerOn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_contact_support, "field 'txtContactSupport' and method 'onClickContactSupport'");
    target.txtContactSupport = Utils.castView(view, R.id.txt_contact_support, "field 'txtContactSupport'", TextView.class);
    view2131297097 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been
    // processed, so a double tap does not open two report screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_try_again, "method 'onClickTryAgain'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    TroubleShootDialogFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTip1 = null;
    target.txtTip1 = null;
    target.imageTip2 = null;
    target.txtTip2 = null;
    target.imagePowerOn = null;
    target.txtPowerOn = null;
    target.txtContactSupport = null;

    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
  }
}
