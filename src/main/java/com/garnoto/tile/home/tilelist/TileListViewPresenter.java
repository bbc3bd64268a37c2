/*
 * Fetches, validates, shows and tracks the promo card on the tile list screen, and persists when
 * it was last fetched and whether one is showing. loadPromoCardIfStale is the entry point: it
 * fetches only when the stored fetch time is more than half an hour old. A successful response
 * first records the fetch time, then passes the card through isPromoResponseValid before the view
 * is asked to render it. clearPromoState resets the stored state so the next stale check fetches
 * again, and onPromoCardDismissed hides the card without touching the fetch time.
 */
package com.garnoto.tile.home.tilelist;

import android.app.AlarmManager;

import com.garnoto.tile.api.ApiService;
import com.garnoto.tile.home.promocard.PromoCardView;
import com.garnoto.tile.home.promocard.models.PromoButton;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.home.promocard.models.PromoCardResponse;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TileListViewPresenter extends BaseMvpPresenter<TileListView> {
    private static final String TAG = TileListViewPresenter.class.getName();
    private ApiService apiService;
    private NetworkDelegate networkDelegate;
    private AuthenticationDelegate authenticationDelegate;
    private AnalyticsDelegate analyticsDelegate;
    private TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private PersistenceDelegate persistenceDelegate;
    private DateProvider dateProvider;
    private LastPlaceSeenTipRepository lastPlaceSeenTipRepository;

    public TileListViewPresenter(TileListView tileListView, ApiService apiService, NetworkDelegate networkDelegate,
                                 AuthenticationDelegate authenticationDelegate, AnalyticsDelegate analyticsDelegate,
                                 TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                 PersistenceDelegate persistenceDelegate, DateProvider dateProvider,
                                 LastPlaceSeenTipRepository lastPlaceSeenTipRepository) {
        super(tileListView);
        this.apiService = apiService;
        this.networkDelegate = networkDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.dateProvider = dateProvider;
        this.lastPlaceSeenTipRepository = lastPlaceSeenTipRepository;
    }

    /**
     * Setting the fetch time to 0 makes the next loadPromoCardIfStale call fetch, because the
     * current time minus 0 is far beyond half an hour.
     */
    public void clearPromoState() {
        clearPromoPersistence();
    }

    public void loadPromoCardIfStale() {
        if (isPromoCardStale()) {
            loadPromoCard();
        }
    }

    private void loadPromoCard() {
        String clientUuid = authenticationDelegate.getClientUuid();
        // With base URL "B" and client UUID "u1" this yields "B/users/u1/promo_card". The signed
        // header fields are computed over this exact string.
        String url = String.format("%s/users/%s/promo_card", networkDelegate.getBaseUrl(), clientUuid);
        // The signature inputs are the current wall-clock millis, the URL above and the auth
        // token. The header's timestamp therefore comes from System.currentTimeMillis, not from
        // dateProvider.
        NetworkDelegate.RequiredHeaderFields requiredHeaderFields = networkDelegate.getRequiredHeaderFields(System.currentTimeMillis(), url, authenticationDelegate.getAuthToken());
        // The client UUID goes out twice: once from the header fields and once as the path
        // argument read from authenticationDelegate.
        apiService.getPromoCard(requiredHeaderFields.clientUuid, requiredHeaderFields.timestamp, requiredHeaderFields.signature, clientUuid, new Callback<PromoCardResponse>() {
            // A failure records no fetch time, so the card stays stale and the next
            // loadPromoCardIfStale call tries again.
            @Override
            public void failure(RetrofitError error) {
                //ignored
            }

            @Override
            public void success(PromoCardResponse promoCardResponse, Response response) {
                // The fetch time is stored before any checks. An empty, null or invalid card
                // therefore still holds off the next fetch for half an hour.
                persistenceDelegate.setLastPromoCardFetchTime(dateProvider.getCurrentTime());
                // A response without a result or card shows nothing and logs no analytics.
                if (promoCardResponse.result != null && promoCardResponse.result.promoCard != null) {
                    boolean isValid = isPromoResponseValid(promoCardResponse);
                    if (isValid) {
                        // The response tag is passed on as the airBridgeDeeplinkUrl argument of
                        // the tracking calls.
                        trackPromoCardViewed(promoCardResponse.result.promoCard, promoCardResponse.result.tag);
                        // render card
                        if (promoCardResponse.result.promoCard.isPrimary()) {
                            // Primary cards go to showPromoCard and all others to
                            // showPromoCardAlternate. Both receive the same card and tag.
                            view.showPromoCard(promoCardResponse.result.promoCard, promoCardResponse.result.tag);
                        } else {
                            view.showPromoCardAlternate(promoCardResponse.result.promoCard, promoCardResponse.result.tag);
                        }
                        // The showing flag and the hidden last-place-seen tip are set before
                        // refreshPromoCards, so the refresh runs after both changes.
                        persistenceDelegate.setPromoCardShowing(true);
                        lastPlaceSeenTipRepository.hideTip();
                        view.refreshPromoCards();
                    } else {
                        // A card that fails validation is never shown but is logged as dismissed.
                        // Its fetch time has already been stored.
                        trackPromoCardDismissed(promoCardResponse.result.promoCard, promoCardResponse.result.tag);
                    }
                }
            }
        });
    }

    // the promo card is fetched again at most every half hour
    private boolean isPromoCardStale() {
        // AlarmManager.INTERVAL_HALF_HOUR is 1,800,000 ms. The comparison is strict: with a last
        // fetch at 1,000,000, a current time of 2,800,000 is not stale, while 2,800,001 is.
        return (dateProvider.getCurrentTime() - persistenceDelegate.getLastPromoCardFetchTime() > AlarmManager.INTERVAL_HALF_HOUR);
    }

    private void trackPromoCardDismissed(PromoCard promoCard, String airBridgeDeeplinkUrl) {
        // Both analytics delegates get identical arguments, including a null fourth value and the
        // fixed screen name "Tile List Screen".
        analyticsDelegate.logPromoCardDismissed(promoCard.getPromoId(), airBridgeDeeplinkUrl, promoCard.getType(), null, promoCard.getTitle(), "Tile List Screen");
        tileEventAnalyticsDelegate.logPromoCardDismissed(promoCard.getPromoId(), airBridgeDeeplinkUrl, promoCard.getType(), null, promoCard.getTitle(), "Tile List Screen");
    }

    private void trackPromoCardViewed(PromoCard promoCard, String airBridgeDeeplinkUrl) {
        analyticsDelegate.logPromoCardViewed(promoCard.getPromoId(), airBridgeDeeplinkUrl, promoCard.getType(), null, promoCard.getTitle(), "Tile List Screen");
        tileEventAnalyticsDelegate.logPromoCardViewed(promoCard.getPromoId(), airBridgeDeeplinkUrl, promoCard.getType(), (String) null, promoCard.getTitle(), "Tile List Screen");
    }

    /**
     * Primary cards are removed from the view and others are restored. Either way the showing flag
     * is cleared and the list is refreshed.
     */
    public void onPromoCardDismissed(PromoCardView promoCardView, PromoCard promoCard) {
        if (promoCard.isPrimary()) {
            view.removePromoCard(promoCardView);
        } else {
            view.restorePromoCard(promoCardView);
        }
        // The fetch time is left as is, so a dismissed card is not fetched again until the
        // half-hour window passes.
        persistenceDelegate.setPromoCardShowing(false);
        view.refreshPromoCards();
    }

    /**
     * A card is valid only if it has at least one button and every button passes. One bad button
     * rejects the whole card.
     */
    private boolean isPromoResponseValid(PromoCardResponse promoCardResponse) {
        List<PromoButton> promoButtons = promoCardResponse.result.promoCard.getButtons();
        if (promoButtons == null || promoButtons.isEmpty()) {
            return false;
        }
        // openScreen targets must be exactly "renewals" or "community-find". The contains check is
        // case-sensitive.
        List<String> allowedOpenScreens = Arrays.asList("renewals", "community-find");
        for (PromoButton promoButton : promoButtons) {
            // Example: buttons [openUrl "x", openScreen "settings"] pass the first case but return
            // false at the second. Any action other than the two listed returns false.
            switch (promoButton.getAction()) {
                case "openUrl":
                    // For openUrl the target only has to be non-null and non-empty. Its content is
                    // not checked.
                    if (promoButton.getTarget() == null || promoButton.getTarget().length() == 0) {
                        return false;
                    }
                    break;
                case "openScreen":
                    if (!allowedOpenScreens.contains(promoButton.getTarget())) {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    private void clearPromoPersistence() {
        persistenceDelegate.setLastPromoCardFetchTime(0);
        persistenceDelegate.setPromoCardShowing(false);
    }
}
