/*
 * Drives the add-tile info card. It decides from TilesDelegate whether the card is hidden, logs an
 * analytics event and asks its view to open the add-tile screen on a click, and re-enables clicks
 * on reload.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import com.garnoto.tile.homescreen.fragment.cards.InfoCardPresenter;
import com.garnoto.tile.managers.TileEventManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

public class InfoAddTileCardPresenter extends InfoCardPresenter<InfoAddTileCardMvp.View> implements InfoAddTileCardMvp.Presenter{

    private final TileEventAnalyticsDelegate analyticsDelegate;

    InfoAddTileCardPresenter(TilesDelegate tilesDelegate, TileEventManager tileEventManager,
            TileEventAnalyticsDelegate analyticsDelegate) {
        super(tilesDelegate);
        // Registers this presenter as a tile event listener at construction, so it hears events
        // from the moment it exists.
        tileEventManager.addTileEventListener(this);
        this.analyticsDelegate = analyticsDelegate;
        // Hide state is computed here only if tiles are already loaded; otherwise hideCard keeps
        // whatever value the superclass gave it.
        if (tilesDelegate.areTilesLoaded()) {
            hideCard = shouldHideCard();
        }
    }

    @Override
    public void onCardClick() {
        analyticsDelegate.logEvent("card_on_screen_click");
        view.openAddTileActivity();
    }

    public void reload() {
        // The view may not be attached yet, in which case reload does nothing.
        if (view != null) {
            view.resetCardClick();
        }
    }

    @Override
    public boolean shouldHideCard() {
        return !tilesDelegate.shouldShowAddTileCard();
    }
}
