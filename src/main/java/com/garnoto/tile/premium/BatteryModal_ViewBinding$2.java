/*
 * Forwards taps on the bound link view to BatteryModal.onListOfRegions, through the same
 * debouncing base as the close listener.
 */
package com.garnoto.tile.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BatteryModal_ViewBinding$2 extends DebouncingOnClickListener {
    public final BatteryModal target;

    public BatteryModal_ViewBinding$2(BatteryModal batteryModal) {
        this.target = batteryModal;
    }

    @Override
    public final void doClick(View view) {
        this.target.onListOfRegions();
    }
}
