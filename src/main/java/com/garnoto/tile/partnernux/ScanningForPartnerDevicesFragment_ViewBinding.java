/*
 * ButterKnife binding for the scanning fragment. The constructor looks up the description text
 * view and the no-device button in the inflated layout, and unbind releases both. The required
 * lookups fail at bind time if either id is missing from the layout.
 */
package com.garnoto.tile.partnernux;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ScanningForPartnerDevicesFragment_ViewBinding implements Unbinder {
  private ScanningForPartnerDevicesFragment target;

  private View noDeviceFoundView;

  public ScanningForPartnerDevicesFragment_ViewBinding(final ScanningForPartnerDevicesFragment target,
      View source) {
    this.target = target;

    View view;
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noDeviceFound, "method 'noDeviceFound'");
    noDeviceFoundView = view;
    // The debouncing listener ignores a second tap that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noDeviceFound();
      }
    });
  }

  @Override
  public void unbind() {
    ScanningForPartnerDevicesFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;

    noDeviceFoundView.setOnClickListener(null);
    noDeviceFoundView = null;
  }
}
