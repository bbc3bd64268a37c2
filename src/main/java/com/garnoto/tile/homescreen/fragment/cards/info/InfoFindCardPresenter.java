package com.garnoto.tile.homescreen.fragment.cards.info;

import com.garnoto.tile.homescreen.fragment.cards.InfoCardDismissPersistor;
import com.garnoto.tile.homescreen.fragment.cards.InfoCardPresenter;
import com.garnoto.tile.homescreen.v2.info.HomeCardListener;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileEventManager;

/**
 * The "how to find your things" info card of the home screen. It shows while the user has tiles
 * and has not dismissed it; a dismissal is stored and the home cards are rebuilt.
 */
public class InfoFindCardPresenter extends InfoCardPresenter<InfoCardViewHolder> {

    public final InfoCardDismissPersistor dismissPersistor;
    public final TileEventManager tileEventManager;
    public HomeCardListener listener;

    public InfoFindCardPresenter(InfoCardDismissPersistor dismissPersistor, NodeCache nodeCache,
                                 TileEventManager tileEventManager) {
        super(nodeCache);
        this.dismissPersistor = dismissPersistor;
        this.tileEventManager = tileEventManager;
    }

    @Override
    public boolean shouldShowCard() {
        return !dismissPersistor.getFindCardDismissed() && !nodeCache.getVisibleTiles().isEmpty();
    }

    public void dismissCard() {
        dismissPersistor.setFindCardDismissed(true);
        HomeCardListener cardListener = listener;
        if (cardListener != null) {
            cardListener.onCardAction();
        }
    }
}
