/*
 * Wires BatteryModal's close and link views to its click handlers and undoes that in unbind.
 */
package com.garnoto.tile.premium;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class BatteryModal_ViewBinding implements Unbinder {
    public BatteryModal target;
    public View linkButton;
    public View closeButton;

    public BatteryModal_ViewBinding(BatteryModal batteryModal, View view) {
        this.target = batteryModal;
        // findRequiredView fails when the id is absent, and uses the quoted text in its message.
        View close = Utils.findRequiredView(view, R.id.close, "method 'onCloseClick'");
        this.closeButton = close;
        close.setOnClickListener(new BatteryModal_ViewBinding$1(batteryModal));
        View link = Utils.findRequiredView(view, R.id.link, "method 'onListOfRegions'");
        this.linkButton = link;
        link.setOnClickListener(new BatteryModal_ViewBinding$2(batteryModal));
    }

    @Override
    public final void unbind() {
        // target doubles as the bound flag: it is cleared here, so a second unbind reaches the
        // throw below.
        if (this.target != null) {
            this.target = null;
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
            this.linkButton.setOnClickListener(null);
            this.linkButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
