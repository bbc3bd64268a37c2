/*
 * Decides whether a promo card may show and handles its actions, using a promo and source kept in
 * static fields that every presenter instance and the view read. Attaching a view logs an
 * impression only when the promo ID or source differs from the last logged pair. handleAction logs
 * each click, then dispatches on the action string and its parameters to a view method or to
 * dismissal. Dismissal tells the server, sets a per-instance flag that makes canShowPromo false,
 * and asks the view to collapse.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.home.promocard.models.Actionable;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.mvpviews.TilePromoView;
import com.garnoto.tile.network.NoOpTileCallback;
import com.garnoto.tile.network.TileResponse;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

public class PromoViewPresenter extends BaseMvpPresenter<TilePromoView> {

    public final PromoViewLogger logger;
    public final PersistenceDelegate persistenceDelegate;
    public final PromoCardApi promoCardApi;
    public final SubscriptionDelegate subscriptionDelegate;
    public final TilesDelegate tilesDelegate;
    public final MediaAssetUrlHelper mediaAssetUrlHelper;

    // Shared between all instances of attached views.
    public static String currentSource;
    /**
     * Never assigned in this class. A null value means no promo, and canShowPromo then returns
     * false.
     */
    public static PromoCard currentPromo;

    /**
     * Kept per instance, unlike the promo, so another presenter can still show the same promo; it
     * is never reset here.
     */
    public boolean dismissed = false;

    public PromoViewPresenter(PromoViewLogger logger,
                              PersistenceDelegate persistenceDelegate,
                              PromoCardApi promoCardApi,
                              SubscriptionDelegate subscriptionDelegate,
                              TilesDelegate tilesDelegate,
                              MediaAssetUrlHelper mediaAssetUrlHelper) {
        this.logger = logger;
        this.persistenceDelegate = persistenceDelegate;
        this.promoCardApi = promoCardApi;
        this.subscriptionDelegate = subscriptionDelegate;
        this.tilesDelegate = tilesDelegate;
        this.mediaAssetUrlHelper = mediaAssetUrlHelper;
    }

    public final void onViewAttached(TilePromoView view) {
        // The view is stored before the check, so it is set even when nothing is logged. Example:
        // if the last logged pair is source A with promo 1, attaching with A and 1 logs nothing,
        // while A and 2 logs and stores the new pair.
        this.view = view;
        if (canShowPromo()) {
            PromoCard promoCard = currentPromo;
            String source = currentSource;
            String promoId = promoCard.getPromoId();
            String lastSource = logger.lastLoggedSource;
            // Log the impression only once per promo and source
            if (lastSource == null || logger.lastLoggedPromoId == null || !lastSource.equals(source)
                    || !logger.lastLoggedPromoId.equals(promoId)) {
                logger.lastLoggedSource = source;
                logger.lastLoggedPromoId = promoId;
                logger.analyticsDelegate.logPromoCardViewed(promoId, source, promoCard.getType(),
                        promoCard.getTitle());
            }
        }
    }

    /**
     * Requires currentPromo and an attached view. The request's result goes to a no-op callback,
     * so the card collapses whether or not the server call succeeds.
     */
    public final void dismissCurrentPromo() {
        String promoId = currentPromo.getPromoId();
        NoOpTileCallback<TileResponse> callback = new NoOpTileCallback<>();
        promoCardApi.apiHelper.dismissPromoCard(promoId, "permanent", callback);
        dismissed = true;
        view.showPromoEmpty();
    }

    public final boolean canShowPromo() {
        // All three must hold: a promo exists, the user has tiles, and this instance has not
        // dismissed it.
        return currentPromo != null && tilesDelegate.hasUserTiles() && !dismissed;
    }

    public final void handleAction(Actionable actionable) {
        // A null actionable or null action returns before anything is logged. Otherwise the click
        // is logged with the action name before dispatch.
        if (actionable == null || actionable.getAction() == null) return;

        PromoCard promoCard = currentPromo;
        String source = currentSource;
        logger.analyticsDelegate.logPromoCardClicked(promoCard.getPromoId(), source, promoCard.getType(),
                promoCard.getTitle(), actionable.getAction());

        switch (actionable.getAction()) {
            case "openScreen":
                // A null parameter here makes the string switch throw NullPointerException;
                // unknown screen names do nothing.
                switch (actionable.getSingleActionParam()) {
                    case "smart-home":
                        view.showPromoCard();
                        break;
                    case "checkout":
                        // Only the first parameter is passed, so the array needs at least one
                        // entry.
                        view.showPromoMessage(actionable.getActionParams()[0]);
                        break;
                    case "promo-premium":
                        // Premium users just dismiss the promo; everyone else goes to the view's
                        // protect purchase path.
                        if (subscriptionDelegate.isPremium()) {
                            dismissCurrentPromo();
                        } else {
                            view.hidePromoCard();
                        }
                        break;
                    case "premium":
                        if (subscriptionDelegate.isPremium()) {
                            dismissCurrentPromo();
                        } else {
                            view.showPromoLoading();
                        }
                        break;
                    case "renewals":
                        view.onPromoClicked();
                        // This is logged in addition to the click logged before the switch.
                        logger.analyticsDelegate.logPromoCardIneligible(currentPromo.getPromoId(), currentSource,
                                currentPromo.getType(), currentPromo.getTitle(), actionable.getAction());
                        break;
                    case "community-find":
                        view.onPromoDismissed();
                        break;
                }
                break;
            case "dismissPromo":
                dismissCurrentPromo();
                // Returns instead of breaking, so canDismissPostAction is not checked and the
                // promo is not dismissed a second time.
                return;
            case "openUrl":
                // Needs at least two parameters: the URL, and a second value passed on as the
                // promo ID.
                view.openPromoLink(actionable.getActionParams()[0], actionable.getActionParams()[1]);
                break;
            case "openUrlInExternalBrowser":
                view.showPromoError(actionable.getSingleActionParam());
                break;
        }

        // Checked after every other case, unknown actions included. For example, an openUrl action
        // with this flag set opens the link and then collapses the card.
        if (actionable.canDismissPostAction()) {
            dismissCurrentPromo();
        }
    }
}
