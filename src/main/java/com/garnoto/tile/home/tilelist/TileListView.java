/*
 * View contract for the promo-card area of the tile list. The presenter asks it to show a primary
 * or alternate card with its tag, to remove or restore a card view, and to refresh the cards.
 */
package com.garnoto.tile.home.tilelist;

import com.garnoto.tile.home.promocard.PromoCardView;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.presenters.BaseMvpView;

public interface TileListView extends BaseMvpView {
    void showPromoCard(PromoCard promoCard, String tag);

    void showPromoCardAlternate(PromoCard promoCard, String tag);

    void refreshPromoCards();

    void removePromoCard(PromoCardView viewToRemove);

    void restorePromoCard(PromoCardView viewToRestore);
}
