/*
 * Forwards taps on the bound close view to BatteryModal.onCloseClick; the ButterKnife debouncing
 * base drops rapid repeat taps.
 */
package com.garnoto.tile.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BatteryModal_ViewBinding$1 extends DebouncingOnClickListener {
    public final BatteryModal target;

    public BatteryModal_ViewBinding$1(BatteryModal batteryModal) {
        this.target = batteryModal;
    }

    @Override
    public final void doClick(View view) {
        this.target.onCloseClick();
    }
}
