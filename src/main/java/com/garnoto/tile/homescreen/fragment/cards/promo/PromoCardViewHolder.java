/*
 * Wraps a PromoCardView as a home-list view holder; bind ignores the HomeViewState it gets, so
 * binding never changes the card's content.
 */
package com.garnoto.tile.homescreen.fragment.cards.promo;

import com.garnoto.tile.homescreen.promocard.PromoCardView;
import com.garnoto.tile.homescreen.v2.HomeViewHolder;
import com.garnoto.tile.homescreen.v2.HomeViewState;

public class PromoCardViewHolder extends HomeViewHolder {
    public static final int VIEW_TYPE = 0;

    public PromoCardViewHolder(PromoCardView cardView) {
        super(cardView);
    }

    @Override
    public final void bind(HomeViewState viewState) {
    }
}
