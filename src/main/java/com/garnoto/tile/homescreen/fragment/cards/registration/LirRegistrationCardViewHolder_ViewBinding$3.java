/*
 * Listener the view binding attaches to the whole card; each click that ButterKnife's
 * DebouncingOnClickListener lets through calls the holder's onCardClick.
 */
package com.garnoto.tile.homescreen.fragment.cards.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LirRegistrationCardViewHolder_ViewBinding$3 extends DebouncingOnClickListener {
    public final /* synthetic */ LirRegistrationCardViewHolder val$target;

    public LirRegistrationCardViewHolder_ViewBinding$3(LirRegistrationCardViewHolder lirRegistrationCardViewHolder) {
        this.val$target = lirRegistrationCardViewHolder;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onCardClick();
    }
}
