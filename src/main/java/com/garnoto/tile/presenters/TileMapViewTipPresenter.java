/*
 * Drives the tip on a map view under the id LPS_TIP_MAP. It follows the same show, hide and
 * action-click steps as the detail presenter, but reads visibility straight from the repository.
 */
package com.garnoto.tile.presenters;

import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.mvpviews.TileMapView;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;

public class TileMapViewTipPresenter extends BaseLpsPresenter<TileMapView>{

    public TileMapViewTipPresenter(TileMapView view, LastPlaceSeenTipManager tipManager,
                                   LastPlaceSeenTipRepository tipRepository) {
        super(view, tipManager, tipRepository);
    }

    @Override
    protected void refreshTipState() {
        if (tipManager.shouldShowTip(tile, getTipId())) {
            tipManager.trackTipShown(getTipId());
            tipManager.resetTip(getTipId());
            view.showTip();
        } else if (tipRepository.isTipVisible(getTipId())) {
            hideTip();
        }
    }

    /**
     * Action clicks count only while the tip is stored as visible. The click is tracked as a
     * dismissal, then the tip is completed and hidden.
     */
    public void onTipActionClicked() {
        if (tipRepository.isTipVisible(getTipId())) {
            tipManager.trackTipDismissed(getTipId(), "UIElement", "ui_element");
            tipManager.completeTip(getTipId());
            hideTip();
        }
    }

    @Override
    protected void hideTip() {
        // The manager is told first, then the view is updated.
        tipManager.dismissTip(getTipId());
        view.hideTip();
    }

    @Override
    String getTipId() {
        return "LPS_TIP_MAP";
    }
}
