/*
 * Listener the view binding attaches to the dismiss button; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks, and each click it passes calls the holder's
 * onCardClose.
 */
package com.garnoto.tile.homescreen.fragment.cards.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LirRegistrationCardViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    public final /* synthetic */ LirRegistrationCardViewHolder val$target;

    public LirRegistrationCardViewHolder_ViewBinding$1(LirRegistrationCardViewHolder lirRegistrationCardViewHolder) {
        this.val$target = lirRegistrationCardViewHolder;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onCardClose();
    }
}
