/*
 * Actions the add-tile card's presenter can ask its view to perform.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import com.garnoto.tile.presenters.BaseMvpView;

public interface AddTileCardMvp$View extends BaseMvpView {
    void openBrandSelect();

    void resetDebouncer();
}
