/*
 * Handles add-tile card clicks by logging an analytics event and then asking the attached view to
 * open brand selection.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class AddTileCardPresenter extends BaseMvpPresenter<AddTileCardMvp$View> implements AddTileCardMvp$Presenter {
    public final TileEventAnalyticsDelegate analyticsDelegate;

    public AddTileCardPresenter(TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        this.analyticsDelegate = tileEventAnalyticsDelegate;
    }

    /**
     * Passes the reset to the view when one is attached; otherwise it does nothing.
     */
    public void resetDebouncer() {
        if (this.view != null) {
            ((AddTileCardMvp$View) this.view).resetDebouncer();
        }
    }

    @Override
    public void onCardClicked() {
        this.analyticsDelegate.logEvent("card_on_screen_click");
        // The event is logged even with no view attached; only the navigation needs a view.
        if (this.view != null) {
            ((AddTileCardMvp$View) this.view).openBrandSelect();
        }
    }
}
