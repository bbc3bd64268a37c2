/*
 * Pairs the add-tile card's view, which opens the add-tile screen and re-enables clicks, with a
 * presenter taking a view and a click.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import com.garnoto.tile.presenters.BaseMvpView;

public interface InfoAddTileCardMvp {

    interface View extends BaseMvpView {
        void openAddTileActivity();
        void resetCardClick();
    }

    interface Presenter {
        void attachView(InfoAddTileCardMvp.View view);
        void onCardClick();
    }
}
