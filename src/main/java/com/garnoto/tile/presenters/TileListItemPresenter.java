/*
 * Decides whether the last-place-seen tip appears on one tile list item. A single saved tip id in
 * the repository acts as a claim, so only the item whose tip matches it may show or dismiss the
 * tip. updateTip shows the tip when the manager allows it. Otherwise it hides the tip, but only if
 * this item holds the saved id. Showing, dismissing and hiding all report to the manager under the
 * LPS_TIP_LIST tag.
 */
package com.garnoto.tile.presenters;

import android.text.TextUtils;

import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.mvpviews.TileListItemView;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;

public class TileListItemPresenter extends BaseLpsPresenter<TileListItemView> {

    public TileListItemPresenter(TileListItemView view,
                                 LastPlaceSeenTipManager manager,
                                 LastPlaceSeenTipRepository repository) {
        super(view, manager, repository);
    }

    @Override
    protected void updateTip() {
        if (manager.shouldShowTip(tip, getTipTag())) {
            showTip();
        } else {
            if (isCurrentTipSaved()) {
                hideTip();
            }
        }
    }

    private void showTip() {
        // The tip shows only when no id is saved yet or the saved id is this tip's, so an id saved
        // by another item blocks it; e.g. saved "a" and tip "b" shows nothing.
        if (TextUtils.isEmpty(repository.getSavedTipId()) || isCurrentTipSaved()) {
            // The first-shown callback fires only while the repository has no record of this tag
            // being shown.
            if (!repository.wasTipShown(getTipTag())) {
                manager.onTipFirstShown(getTipTag());
            }

            repository.saveTipId(tip.getId());
            manager.onTipShown(getTipTag());

            view.showTip();
        }
    }

    public void onTipDismissed() {
        // A dismiss from an item that does not hold the saved id is ignored, with no tracking and
        // no clearing.
        if (isCurrentTipSaved()) {
            manager.trackEvent(getTipTag(), "UIElement", "ui_element");
            manager.onTipDismissed(getTipTag());
            clearTip();
        }
    }

    private boolean isCurrentTipSaved() {
        return repository.getSavedTipId().equals(tip.getId());
    }

    @Override
    protected void hideTip() {
        clearTip();
        view.hideTip();
    }

    /**
     * Clearing the saved id frees the claim, so another item's showTip can then save its own id.
     */
    private void clearTip() {
        repository.clearSavedTipId();
        manager.onTipHidden(getTipTag());
    }

    @Override
    String getTipTag() {
        return "LPS_TIP_LIST";
    }
}
