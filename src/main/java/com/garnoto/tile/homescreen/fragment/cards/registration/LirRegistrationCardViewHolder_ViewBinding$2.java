/*
 * Listener the view binding attaches to the register button; each click that ButterKnife's
 * DebouncingOnClickListener lets through calls the holder's navigateToRegistration.
 */
package com.garnoto.tile.homescreen.fragment.cards.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LirRegistrationCardViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
    public final /* synthetic */ LirRegistrationCardViewHolder val$target;

    public LirRegistrationCardViewHolder_ViewBinding$2(LirRegistrationCardViewHolder lirRegistrationCardViewHolder) {
        this.val$target = lirRegistrationCardViewHolder;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.navigateToRegistration();
    }
}
