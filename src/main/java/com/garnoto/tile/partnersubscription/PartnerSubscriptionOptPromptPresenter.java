/*
 * Drives the opt-in prompt for one tile. bind attaches the view and records the tile uuid. It
 * shows the tile's product name only when the cached status for that uuid is true, and otherwise
 * shows the default text. optIn and optOut send the choice through PartnerSubscriptionManager,
 * then clear the uuid and reset the view to the default text. bind must come before either action,
 * because an empty uuid makes them throw.
 */
package com.garnoto.tile.partnersubscription;

import android.text.TextUtils;

import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;

public class PartnerSubscriptionOptPromptPresenter extends BaseMvpPresenter<PartnerSubscriptionOptStatusView> {

    /**
     * Set by bind and cleared after each update, so one bind allows exactly one opt-in or opt-out.
     */
    private String tileUuid;
    private final RetrievePartnerSubscriptionStatusHelper retrieveStatusHelper;
    private final TilesDelegate tilesDelegate;
    private final ProductArchetypeDelegate productArchetypeDelegate;
    private final PartnerSubscriptionManager partnerSubscriptionManager;

    public PartnerSubscriptionOptPromptPresenter(RetrievePartnerSubscriptionStatusHelper retrieveStatusHelper,
                                                 TilesDelegate tilesDelegate,
                                                 ProductArchetypeDelegate productArchetypeDelegate,
                                                 PartnerSubscriptionManager partnerSubscriptionManager) {
        this.retrieveStatusHelper = retrieveStatusHelper;
        this.tilesDelegate = tilesDelegate;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.partnerSubscriptionManager = partnerSubscriptionManager;
    }

    public void bind(PartnerSubscriptionOptStatusView view, String tileUuid) {
        super.bindView(view);
        // Checked after bindView so that a null view fails at once instead of at the first show
        // call.
        if (mvpView == null) {
            throw new RuntimeException("Tried to bind tile uuid with a null view");
        }
        this.tileUuid = tileUuid;
        // A missing cache entry counts as false, so a tile whose status was never fetched gets the
        // default text.
        if (retrieveStatusHelper.getCachedStatus(tileUuid)) {
            displayProductName(tileUuid);
        } else {
            mvpView.showDefaultText();
        }
    }

    public void optIn() {
        updateSubscription(true);
    }

    public void optOut() {
        updateSubscription(false);
    }

    private void updateSubscription(boolean isOptedIn) {
        // TextUtils.isEmpty covers both null and an empty string, so a second update after the
        // uuid has been cleared throws here.
        if (TextUtils.isEmpty(tileUuid)) {
            throw new RuntimeException("No tile uuid has been bound to this view");
        }
        partnerSubscriptionManager.updateSubscription(tileUuid, isOptedIn, new PartnerSubscriptionUpdateListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
        // The uuid is dropped right after the request is handed to the manager, without waiting
        // for either listener callback.
        tileUuid = null;
        mvpView.showDefaultText();
    }

    private void displayProductName(String tileUuid) {
        Tile tile = tilesDelegate.getTileById(tileUuid);
        // When getTileById returns null for this uuid, the prompt falls back to the default text
        // instead of a product name.
        if (tile != null) {
            mvpView.showProductName(
                    productArchetypeDelegate.getProductArchetype(tile.getArchetypeCode()).display_name
            );
        } else {
            mvpView.showDefaultText();
        }
    }
}
