/*
 * Forwards taps on the bound unlock view to PremiumModal.onUnlockPremiumClick, through the same
 * debouncing base as the close listener.
 */
package com.garnoto.tile.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PremiumModal_ViewBinding$2 extends DebouncingOnClickListener {
    public final PremiumModal target;

    public PremiumModal_ViewBinding$2(PremiumModal premiumModal) {
        this.target = premiumModal;
    }

    @Override
    public final void doClick(View view) {
        this.target.onUnlockPremiumClick();
    }
}
