/*
 * Drives the promo card shown on the tile list. It fills the view from a PromoCard and turns
 * clicks on the card's button, media and overflow menu into view navigation or dismissal calls,
 * logging each step under the fixed screen name "Tile List Screen". The card and its analytics
 * token live in static fields, so every instance reads whatever setPromoCard or showPromoCard
 * stored last. One of those two must run before any click, menu or dismiss method, because those
 * dereference the stored card. Dismissals go through PromoCardApi with a permanent or temporary
 * duration and then hide the card in the view.
 */
package com.garnoto.tile.home.promocard;

import static com.garnoto.tile.home.promocard.models.PromoCard.ACTION_DISMISS_PROMO;
import static com.garnoto.tile.home.promocard.models.PromoCard.ACTION_OPEN_SCREEN;
import static com.garnoto.tile.home.promocard.models.PromoCard.ACTION_OPEN_URL;
import static com.garnoto.tile.home.promocard.models.PromoCard.ACTION_OPEN_URL_EXTERNAL;
import static com.garnoto.tile.home.promocard.models.PromoCard.ACTION_PARAM_COMMUNITY_FIND;
import static com.garnoto.tile.home.promocard.models.PromoCard.ACTION_PARAM_PREMIUM;
import static com.garnoto.tile.home.promocard.models.PromoCard.ACTION_PARAM_RENEWALS;
import static com.garnoto.tile.home.promocard.models.PromoCard.HIDE_PERMANENTLY;
import static com.garnoto.tile.home.promocard.models.PromoCard.HIDE_TEMPORARILY;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.garnoto.tile.R;
import com.garnoto.tile.helpers.MediaAssetUrlHelper;
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl;
import com.garnoto.tile.home.promocard.models.Actionable;
import com.garnoto.tile.home.promocard.models.PromoButton;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.mvpviews.TilePromoView;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;

public class PromoViewPresenter extends BaseMvpPresenter<TilePromoView> {

    /**
     * Static, so shared by all instances; clearPromoCard sets it back to null, after which
     * hasPromoCard is false.
     */
    private static PromoCard promoCard;
    /**
     * Stored alongside the card and passed with it to every logger call.
     */
    private static String    analyticsToken;

    private       PromoViewLogger    promoViewLogger;
    private final PersistenceDelegate   persistenceDelegate;
    private final PromoCardApi          promoCardApi;
    private       SubscriptionDelegate subscriptionDelegate;


    PromoViewPresenter(PromoViewLogger promoViewLogger, PersistenceDelegate persistenceDelegate,
                       PromoCardApi promoCardApi, SubscriptionDelegate subscriptionDelegate) {
        this.promoViewLogger = promoViewLogger;
        this.persistenceDelegate = persistenceDelegate;
        this.promoCardApi = promoCardApi;
        this.subscriptionDelegate = subscriptionDelegate;
    }

    @Override
    public void attachView(TilePromoView tilePromoView) {
        super.attachView(tilePromoView);
        // Logs an impression for whichever card is stored at attach time, which is null if none
        // was set yet.
        promoViewLogger.logImpressionOnce(promoCard, analyticsToken, "Tile List Screen");
    }

    void onButtonClick() {
        // A card without a button gives null here, and performAction then does nothing.
        performAction(promoCard.getButton());
    }

    /**
     * Does nothing without an action. Otherwise it logs the click first, dispatches on the action
     * name, and afterwards dismisses the card permanently when the actionable asks for it.
     */
    private void performAction(Actionable actionable) {
        if (actionable == null || actionable.getAction() == null) {
            return;
        }
        promoViewLogger.logActionClicked(promoCard, analyticsToken, actionable, "Tile List Screen");

        switch (actionable.getAction()) {
            case ACTION_DISMISS_PROMO:
                dismissPermanently();
                // Returns rather than breaks, so the post-action dismissal below does not hide the
                // card a second time.
                return;
            case ACTION_OPEN_URL:
                // Card validation accepts openUrl only with at least two parameters whose second
                // is non-empty, so both indexes exist for a validated card.
                view.openUrl(actionable.getActionParams()[0], actionable.getActionParams()[1]);
                break;
            case ACTION_OPEN_URL_EXTERNAL:
                view.openUrlInExternalBrowser(actionable.getSingleActionParam());
                break;
            case ACTION_OPEN_SCREEN:
                // The screen name is the first parameter; a name other than the three below falls
                // through with no view call.
                switch (actionable.getSingleActionParam()) {
                    case ACTION_PARAM_RENEWALS:
                        if (persistenceDelegate.canShowRenewals()) {
                            view.openRenewalsScreen();
                        } else {
                            view.showRenewalsUnavailable();
                            // When renewals cannot be shown, the view reports it and the logger
                            // records the action as dismissed.
                            promoViewLogger.logActionDismissed(promoCard, analyticsToken, actionable, "Tile List Screen");
                        }
                        break;
                    case ACTION_PARAM_COMMUNITY_FIND:
                        view.openCommunityFind();
                        break;
                    case ACTION_PARAM_PREMIUM:
                        // For a user who is already premium the card is dismissed permanently;
                        // otherwise the premium screen opens with the fixed source "promo_card_B".
                        if (subscriptionDelegate.isPremium()) {
                            dismissPermanently();
                        } else {
                            view.openPremiumScreen("promo_card_B");
                        }
                        break;
                }
                break;
        }
        // Reached by every action except dismissPromo; PromoMedia always answers false here, and
        // PromoButton answers true only when dismiss_post_action is 1.
        if (actionable.canDismissPostAction()) {
            dismissPermanently();
        }
    }

    /**
     * Untracked permanent dismissal for action handling; the click that led here was already
     * logged in performAction.
     */
    private void dismissPermanently() {
        promoCardApi.dismissPromoCard(promoCard.getPromoId(), HIDE_PERMANENTLY);
        view.hidePromoCard();
    }

    /**
     * Hide-for-now menu entry: the API is told temporary, the card is hidden locally, then the
     * dismissal is logged.
     */
    void hideTemporarily() {
        promoCardApi.dismissPromoCard(promoCard.getPromoId(), HIDE_TEMPORARILY);
        view.hidePromoCard();
        promoViewLogger.logPromoDismissed(promoCard, analyticsToken, "Tile List Screen");
    }

    /**
     * Don't-show-again menu entry: the same permanent dismissal as dismissPermanently, plus a call
     * to logPromoShown.
     */
    void dismissPermanentlyTracked() {
        promoCardApi.dismissPromoCard(promoCard.getPromoId(), HIDE_PERMANENTLY);
        view.hidePromoCard();
        promoViewLogger.logPromoShown(promoCard, analyticsToken, "Tile List Screen");
    }

    void showPromoCard(PromoCard promoCard, String analyticsToken) {
        // Stored first, so later clicks and menu handling act on this card and token.
        setPromoCard(promoCard, analyticsToken);
        view.setTitle(promoCard.getLocalizedTitle());
        view.setDescription(promoCard.getLocalizedDescription());
        view.setButtonText(promoCard.getButtonText());
        // Picks one URL from the card's assets for the view context; getAssets is null when the
        // card has no media.
        MediaAssetUrlHelper mediaAssetUrlHelper = new MediaAssetUrlHelperImpl();
        view.setImage(mediaAssetUrlHelper.selectAssetUrl(
                view.getViewContext(), promoCard.getAssets()));
        view.setBanner(promoCard.getBanner());
    }

    /**
     * Static, so a card can be stored without a presenter instance, and every instance then sees
     * it.
     */
    public static void setPromoCard(PromoCard promoCard, String analyticsToken) {
        PromoViewPresenter.promoCard = promoCard;
        PromoViewPresenter.analyticsToken = analyticsToken;
    }

    public PromoCard getPromoCard() {
        return promoCard;
    }

    public void clearPromoCard() {
        setPromoCard(null, null);
    }

    public boolean hasPromoCard() {
        return promoCard != null;
    }

    public String getAnalyticsToken() {
        return analyticsToken;
    }

    void populateMenu(Menu menu) {
        // The two fixed entries come before any card-specific ones, and onMenuItemClick checks
        // them first as well.
        menu.add(R.string.dont_show_again);
        menu.add(R.string.hide_for_now);
        // Null menuButtons means no extra entries; otherwise each button becomes an item titled by
        // its localized title.
        if (promoCard.getMenuButtons() != null) {
            for (PromoButton button : promoCard.getMenuButtons()) {
                menu.add(button.getLocalizedTitle());
            }
        }
    }

    /**
     * Maps a clicked item back to its handler by title: the two fixed strings first, then each
     * menu button in list order. The first match wins, and it returns false when nothing matches.
     */
    boolean onMenuItemClick(Context context, MenuItem item) {
        if (context.getString(R.string.dont_show_again).equals(item.getTitle())) {
            dismissPermanentlyTracked();
            return true;
        }
        if (context.getString(R.string.hide_for_now).equals(item.getTitle())) {
            hideTemporarily();
            return true;
        }

        for (PromoButton button : promoCard.getMenuButtons()) {
            if (button.getLocalizedTitle().equals(item.getTitle())) {
                performAction(button);
                return true;
            }
        }

        return false;
    }

    void onMediaClick() {
        // The media may be null or lack an action, and performAction then does nothing.
        performAction(promoCard.getMedia());
    }

    public void reload() {
        // Skips the reload while no view is attached.
        if (view != null) {
            view.reloadPromoCard();
        }
    }
}
