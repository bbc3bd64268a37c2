package com.garnoto.tile.homescreen.fragment.cards;

import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileEventManager;

/**
 * Base of the home info cards. Each card decides on its own whether it shows; subclasses register
 * themselves with the TileEventManager to hear when the tile list changes.
 */
public abstract class InfoCardPresenter<V extends BaseMvpView> extends BaseMvpPresenter<V>
        implements TileEventManager.TileListEventListener {

    public final NodeCache nodeCache;

    public InfoCardPresenter(NodeCache nodeCache) {
        this.nodeCache = nodeCache;
    }

    public abstract boolean shouldShowCard();

    /**
     * The base keeps no tile state; a card that depends on the tile list overrides this.
     */
    @Override
    public void onTileListChanged() {
    }
}
