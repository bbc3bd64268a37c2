/*
 * Drives the tip on a detail view under the id LPS_TIP_DETAIL. On refresh it shows the tip when
 * the manager allows it, after tracking a show and resetting the tip. Otherwise it hides the tip
 * only if the repository still marks it visible. Action clicks and view-only show or hide helpers
 * build on that stored visibility.
 */
package com.garnoto.tile.presenters;

import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.mvpviews.TileDetailView;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;

public class TileDetailViewPresenter extends BaseLpsPresenter<TileDetailView> {

    public TileDetailViewPresenter(TileDetailView view, LastPlaceSeenTipManager tipManager,
                                   LastPlaceSeenTipRepository tipRepository) {
        super(view, tipManager, tipRepository);
    }

    @Override public void refreshTipState() {
        if (tipManager.shouldShowTip(tile, getTipId())) {
            tipManager.trackTipShown(getTipId());
            tipManager.resetTip(getTipId());
            view.showTip();
        } else if (isTipVisible()) {
            hideTip();
        }
    }

    /**
     * Re-shows the tip from stored visibility alone, without asking the manager or tracking
     * another show.
     */
    public void showTipIfVisible() {
        if (isTipVisible()) {
            view.showTip();
        }
    }

    /**
     * Hides only the view and leaves the manager's tip state untouched, unlike hideTip.
     */
    public void hideTipView() {
        view.hideTip();
    }

    /**
     * Ignored unless the tip is stored as visible. Otherwise it tracks a UI-element dismissal,
     * completes the tip and hides it.
     */
    public void onTipActionClicked() {
        if (isTipVisible()) {
            tipManager.trackTipDismissed(getTipId(), "UIElement", "ui_element");
            tipManager.completeTip(getTipId());
            hideTip();
        }
    }

    @Override
    protected void hideTip() {
        tipManager.dismissTip(getTipId());
        view.hideTip();
    }

    @Override String getTipId() {
        return "LPS_TIP_DETAIL";
    }
}
