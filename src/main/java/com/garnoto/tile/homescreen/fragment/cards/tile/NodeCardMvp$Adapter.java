/*
 * Declares what a card-list adapter must offer: the wrapped RecyclerView.Adapter, a card type for
 * each position, promo-card binding, and lifecycle, refresh and removal hooks.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.homescreen.fragment.HomeCardTouchHelper;
import com.garnoto.tile.homescreen.promocard.PromoCardView;
import com.garnoto.tile.home.promocard.models.PromoCard;

public interface NodeCardMvp$Adapter
        extends HomeCardTouchHelper.ItemMoveListener, PromoCardView.PromoCardViewListener {
    void bindPromoCard(PromoCard promoCard, String user);

    int getCardType(int position);

    int getPositionForCard(int position);

    RecyclerView.Adapter getRecyclerAdapter();

    void notifyDataChanged();

    /**
     * Redeclares a method inherited from one of the two extended listener interfaces, so item-move
     * callbacks reach this adapter.
     */
    @Override
    void onItemMoved();

    void onPause();

    void onResume();

    void refresh();

    void removeCardAt(int position);
}
