/*
 * Contract for the add-tile card's presenter: attach a view, handle clicks.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

public interface AddTileCardMvp$Presenter {
    void attachView(AddTileCardMvp$View addTileCardMvp$View);

    void onCardClicked();
}
