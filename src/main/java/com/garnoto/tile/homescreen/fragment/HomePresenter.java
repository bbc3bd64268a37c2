/*
 * Drives the home screen's tile list and promo card for a HomeMvp$View, listening for tile and
 * subscription events while started. The host calls bindView, then onStart to register both
 * listeners. onResume checks the unhide prompt, requests a promo card and refreshes nodes, and
 * onStop unregisters both listeners. Tile updates are batched through the Handler and the
 * refreshPending flag, so a burst of updates gives a single list refresh. Most other tile events
 * go to default helper methods.
 */
package com.garnoto.tile.homescreen.fragment;

import android.os.Handler;

import com.garnoto.tile.homescreen.promocard.PromoCardApi;
import com.garnoto.tile.home.promocard.models.PromoCardResponse;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.subscription.Subscription;
import com.garnoto.tile.subscription.SubscriptionListener;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.tiles.TileRingManager;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.android.log.TLog;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import defaults.listeners.impl.subscription.SubscriptionListenerHelper;
import defaults.listeners.impl.tiles.TilesListenerHelper;

public class HomePresenter extends BaseMvpPresenter<HomeMvp$View> implements TilesListener {
    public static final String TAG = HomePresenter.class.getCanonicalName();
    public final AuthenticationDelegate authenticationDelegate;
    public Handler handler;
    /**
     * Changes and updates both re-request the promo card; found and lost events go to the default
     * helper and trigger no request here.
     */
    public final SubscriptionListener subscriptionListener = new SubscriptionListener() {
        @Override
        public void onSubscriptionFound() {
            SubscriptionListenerHelper.onSubscriptionFound(this);
        }

        @Override
        public void onSubscriptionLost() {
            SubscriptionListenerHelper.onSubscriptionLost(this);
        }

        @Override
        public void onSubscriptionChanged(Subscription subscription) {
            HomePresenter.this.sendPromoCardRequest();
        }

        @Override
        public void onSubscriptionUpdated() {
            HomePresenter.this.sendPromoCardRequest();
        }
    };
    public final SubscriptionListeners subscriptionListeners;
    public final NodeRepository nodeRepository;
    public final PersistenceDelegate persistenceDelegate;
    public final PromoCardApi promoCardApi;
    /**
     * True from the moment a refresh is posted until it runs; it is a plain field with no locking,
     * so it stays consistent only if onTilesUpdated runs on the Handler's thread.
     */
    public boolean refreshPending = false;
    public final TilesDelegate tilesDelegate;
    public final TilesListeners tilesListeners;

    /**
     * Callback for one promo card request; it captures the view at request time, so a success
     * shows the card on that view even if the presenter has since detached it, while failures and
     * errors leave the view as it was.
     */
    public static class PromoCardResult implements TileCallback<PromoCardResponse.PromoCardResult> {
        public final HomeMvp$View view;

        public PromoCardResult(HomeMvp$View homeMvp$View) {
            view = homeMvp$View;
        }

        public void notifyUnavailable() {
            view.hidePromoCard();
        }

        @Override
        public void onSuccess(int i, PromoCardResponse.PromoCardResult promoCardResult) {
            view.showPromoCard(promoCardResult.promoCard, promoCardResult.analyticsToken);
        }

        @Override
        public void onFailure(int i, String str) {
        }

        @Override
        public void onError(String str) {
        }
    }

    public HomePresenter(TilesDelegate tilesDelegate, PersistenceDelegate persistenceDelegate, PromoCardApi promoCardApi, TilesListeners tilesListeners, AuthenticationDelegate authenticationDelegate, SubscriptionListeners subscriptionListeners, Handler handler, NodeRepository nodeRepository) {
        this.tilesDelegate = tilesDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.promoCardApi = promoCardApi;
        this.tilesListeners = tilesListeners;
        this.authenticationDelegate = authenticationDelegate;
        this.subscriptionListeners = subscriptionListeners;
        this.handler = handler;
        this.nodeRepository = nodeRepository;
    }

    public void bindView(HomeMvp$View homeMvp$View) {
        super.attachView(homeMvp$View);
    }

    /**
     * Registers this presenter for tile events and the subscriptionListener field for subscription
     * events; onStop unregisters the same two objects, so each onStart needs a matching onStop.
     */
    public void onStart() {
        this.tilesListeners.registerListener(this);
        this.subscriptionListeners.registerListener(this.subscriptionListener);
    }

    /**
     * Runs on every resume, so the prompt check and the promo request repeat each time the screen
     * returns; refreshNodes is given null.
     */
    public void onResume() {
        showUnhideTilesPrompt();
        sendPromoCardRequest();
        this.nodeRepository.refreshNodes(null);
    }

    public void onStop() {
        this.tilesListeners.unregisterListener(this);
        this.subscriptionListeners.unregisterListener(this.subscriptionListener);
    }

    /**
     * Shows the prompt only when tiles are hidden and notifications are off: hidden true with
     * notifications false shows it and sets verified to true, and any other pair does nothing.
     */
    public final void showUnhideTilesPrompt() {
        boolean hasHiddenTiles = this.tilesDelegate.hasHiddenTiles();
        boolean isNotificationsOn = this.persistenceDelegate.isNotificationsOn();
        if (hasHiddenTiles && !isNotificationsOn) {
            ((HomeMvp$View) this.view).showUnhideTilesPrompt(true);
            this.persistenceDelegate.setVerified(true);
        }
    }

    /**
     * Sends a request only for a logged-in user with an attached view, otherwise does nothing; the
     * same fixed screen name goes with every request.
     */
    public final void sendPromoCardRequest() {
        if (this.authenticationDelegate.isLoggedIn() && this.view != null) {
            this.promoCardApi.requestPromoCard("Tile List Screen", new PromoCardResult((HomeMvp$View) this.view));
        }
    }

    /**
     * Clears the flag before the null check, so even with no view attached the next update can
     * queue a new refresh.
     */
    private void refreshTilesView() {
        this.refreshPending = false;
        if (this.view != null) {
            ((HomeMvp$View) this.view).refreshTileList();
            TLog.i(TAG, "onTilesUpdated(): posted to UI");
        }
    }

    @Override
    public void onTilesUpdated() {
        // Example: updates at 0 ms, 200 ms and 500 ms; the first queues a run at 700 ms, the other
        // two see refreshPending and are skipped, and the list refreshes once; an update at 800 ms
        // queues a new refresh.
        if (this.refreshPending) {
            TLog.i(TAG, "onTilesUpdated(): list refresh skipped");
            return;
        }
        TLog.i(TAG, "onTilesUpdated(): list refresh queued");
        this.refreshPending = true;
        // Coalesce bursts of tile updates into a single list refresh
        this.handler.postDelayed(new Runnable() {
            public void run() {
                HomePresenter.this.refreshTilesView();
            }
        }, 700);
    }

    @Override
    public void onTilesRefreshed() {
        // This and the remaining tile events go to TilesListenerHelper and cause no list refresh
        // from this class.
        TilesListenerHelper.onTilesRefreshed(this);
    }

    @Override
    public void onTileAdded(String str) {
        TilesListenerHelper.onTileAdded(this, str);
    }

    @Override
    public void onTileRemoved(String str) {
        TilesListenerHelper.onTileRemoved(this, str);
    }

    @Override
    public void onTileFound(String str) {
        TilesListenerHelper.onTileFound(this, str);
    }

    @Override
    public void onTileLost(String str) {
        TilesListenerHelper.onTileLost(this, str);
    }

    @Override
    public void onTileOffline(String str) {
        TilesListenerHelper.onTileOffline(this, str);
    }

    @Override
    public void onTileRinging(String str) {
        TilesListenerHelper.onTileRinging(this, str);
    }

    @Override
    public void onTileRingEnded(String str, TileRingManager.RingEndSource ringEndSource) {
        TilesListenerHelper.onTileRingEnded(this, str, ringEndSource);
    }

    @Override
    public void onTileUpdated(String str) {
        TilesListenerHelper.onTileUpdated(this, str);
    }
}
