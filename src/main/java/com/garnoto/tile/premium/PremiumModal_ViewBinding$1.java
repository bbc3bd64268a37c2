/*
 * Forwards taps on the bound close view to PremiumModal.onCloseClick; the ButterKnife debouncing
 * base drops rapid repeat taps.
 */
package com.garnoto.tile.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PremiumModal_ViewBinding$1 extends DebouncingOnClickListener {
    public final PremiumModal target;

    public PremiumModal_ViewBinding$1(PremiumModal premiumModal) {
        this.target = premiumModal;
    }

    @Override
    public final void doClick(View view) {
        this.target.onCloseClick();
    }
}
