/*
 * Shared base for presenters that show one tip for one bound tile. They listen to the tip manager
 * and read visibility from the tip repository. Callers must call bindTile first. Subclasses supply
 * the tip id and decide how state is refreshed and how the tip is hidden.
 */
package com.garnoto.tile.presenters;

import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;

public abstract class BaseLpsPresenter<T extends BaseMvpView> extends BaseMvpPresenter<T>
        implements LastPlaceSeenTipManager.LpsTipStateListener {

    protected LastPlaceSeenTipManager tipManager;
    protected LastPlaceSeenTipRepository tipRepository;
    protected Tile tile;

    public BaseLpsPresenter(T view, LastPlaceSeenTipManager tipManager,
                            LastPlaceSeenTipRepository tipRepository) {
        super(view);
        this.tipManager = tipManager;
        this.tipRepository = tipRepository;
    }

    /**
     * The tile is assigned before the presenter registers as a listener, so onTileChanged, which
     * calls equals on it, never sees it unset.
     */
    public void bindTile(Tile tile) {
        this.tile = tile;
        tipManager.addListener(this);
        refreshTipState();
    }

    /**
     * Tracks the click, clears every tip through the manager, then hides this one by way of the
     * subclass.
     */
    public void dismissTip() {
        tipManager.trackTipClicked(getTipId());
        tipManager.clearAllTips();
        hideTip();
    }

    public void trackCardTap() {
        tipManager.trackTipDismissed(getTipId(), "Card", "card");
    }

    @Override
    public void onTileChanged(Tile tile) {
        // Changes to other tiles are ignored; state is refreshed only for the bound tile.
        if (this.tile.equals(tile)) {
            refreshTipState();
        }
    }

    public boolean isTipVisible() {
        return tipRepository.isTipVisible(getTipId());
    }

    abstract String getTipId();

    protected abstract void hideTip();

    protected abstract void refreshTipState();
}
