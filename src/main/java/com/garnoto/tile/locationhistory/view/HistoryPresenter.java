/*
 * Coordinates the history screen for one tile between the view, a HistoryDirector and a
 * LocationHistoryDelegate. On construction it registers an inner actor with the director and a
 * listener for subscription changes. Loads run on the executor and hand the director to the
 * delegate, which reports back through the actor. Actor callbacks either log a one-time analytics
 * event or post fragment changes to the handler, and view calls are skipped while no view is
 * bound. Registration is undone in unbindView and redone in bindViewAndRefresh, so it follows the
 * view's start and stop.
 */
package com.garnoto.tile.locationhistory.view;

import android.os.Handler;

import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.clustering.Cluster;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.subscription.SubscriptionListener;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.userappdata.data.LocationHistoryNewLabelHelper;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.time.DateProvider;

import java.util.concurrent.Executor;

public class HistoryPresenter extends BaseMvpPresenter<HistoryMvp.View> {

    public final LocationHistoryDelegate locationHistoryDelegate;
    public final Handler handler;
    public final String tileId;
    public final TileLocationDb tileLocationDb;
    public final HistoryDirector director;
    public final LocationHistoryNewLabelHelper newLabelHelper;
    public final Executor executor;
    public final DateProvider dateProvider;
    /**
     * Created once per presenter, so the same object is registered and unregistered with the
     * director each time.
     */
    public final HistoryActor actor = new HistoryPresenterActor();
    public final SubscriptionListener subscriptionListener = new SubscriptionListenerImpl();
    private final SubscriptionListeners subscriptionListeners;
    /**
     * Set before the event is built, so a view with no cached tile also counts as logged.
     */
    public boolean hasLoggedView = false;
    public NodeCache nodeCache;

    public HistoryPresenter(HistoryDirector director,
                            LocationHistoryDelegate locationHistoryDelegate,
                            Handler handler,
                            LocationHistoryNewLabelHelper newLabelHelper,
                            String tileId,
                            TileLocationDb tileLocationDb,
                            Executor executor,
                            SubscriptionListeners subscriptionListeners,
                            DateProvider dateProvider,
                            NodeCache nodeCache) {
        this.director = director;
        this.locationHistoryDelegate = locationHistoryDelegate;
        this.handler = handler;
        this.newLabelHelper = newLabelHelper;
        this.tileId = tileId;
        this.tileLocationDb = tileLocationDb;
        this.executor = executor;
        this.dateProvider = dateProvider;
        this.nodeCache = nodeCache;
        this.subscriptionListeners = subscriptionListeners;
        // The actor is live from construction, before any view is bound; UI callbacks that arrive
        // then find view null and do nothing.
        director.registerActor(actor);
        director.setTileId(this.tileId);
        subscriptionListeners.registerListener(subscriptionListener);
    }

    @Override
    public void unbindView() {
        // Unregistering first stops director and subscription callbacks before the base class
        // drops the view.
        director.unregisterActor(actor);
        subscriptionListeners.unregisterListener(subscriptionListener);
        super.unbindView();
    }

    public void onViewResumed() {
        loadLocationsAsync();
    }

    public void bindViewAndRefresh(HistoryMvp.View view) {
        super.bindView(view);
        // Registered again on every bind because unbindView removes the actor and the listener.
        director.registerActor(actor);
        subscriptionListeners.registerListener(subscriptionListener);
        // Runs on every bind, marking the location history label as seen each time the screen
        // starts.
        newLabelHelper.markSeen();
    }

    public void reloadAfterResult() {
        // The reload goes through the director rather than through loadHistory on the executor.
        director.reload();
    }

    public final void loadLocationsAsync() {
        // The load runs off the caller's thread; results reach the presenter only through the
        // actor registered with the director.
        executor.execute(this::loadLocations);
    }

    private void loadLocations() {
        locationHistoryDelegate.loadHistory(tileId, director);
    }

    // Sends the "viewed" event at most once per presenter.
    public final void logLocationHistoryViewed() {
        if (hasLoggedView) return;
        hasLoggedView = true;
        // This database read runs on whichever thread delivered the actor callback; the count is
        // the number of stored locations for this tile.
        int count = tileLocationDb.getTileLocationsForTile(tileId).size();
        Tile tile = nodeCache.getTileById(tileId);
        // If the node cache has no tile for this id, no event is sent, and because the flag is
        // already set none will be sent later.
        if (tile != null) {
            DcsEvent dcsEvent = Dcs.createEvent("LOCATION_HISTORY_VIEWED", "UserAction", "A");
            dcsEvent.putString("tile_id", tileId);
            dcsEvent.putInt("location_count", count);
            dcsEvent.putLong("timestamp", dateProvider.getCurrentTimeMillis());
            dcsEvent.putString("firmware_version", tile.getFirmwareVersion1());
            dcsEvent.putString("archetype_code", tile.getArchetypeCode());
            dcsEvent.putString("product_code", tile.getProductCode());
            dcsEvent.send();
        }
    }

    /**
     * Private constructor: only the presenter creates its actor.
     */
    public class HistoryPresenterActor implements HistoryActor {

        private HistoryPresenterActor() {}

        @Override
        public void onHistoryLoaded() {
            logLocationHistoryViewed();
        }

        @Override
        public void onHistoryRefreshed() {
            logLocationHistoryViewed();
        }

        @Override
        public void onClusterSelected(Cluster cluster, boolean isHighlighted, boolean fromUser) {
            // The arguments are ignored; any selection, from the user or not, shows the
            // step-through fragment. Posting moves the fragment work onto the handler's thread.
            handler.post(this::showStepThroughFragmentOnUi);
        }

        @Override
        public void onStepThroughDismissed() {
            handler.post(this::hideStepThroughFragmentOnUi);
        }

        private void showStepThroughFragmentOnUi() {
            // The view can be unbound between the post and the run, so it is checked when the task
            // runs.
            if (HistoryPresenter.this.view != null) {
                HistoryPresenter.this.view.showStepThroughFragment();
            }
        }

        private void hideStepThroughFragmentOnUi() {
            if (HistoryPresenter.this.view != null) {
                HistoryPresenter.this.view.hideStepThroughFragment();
            }
        }
    }

    public class SubscriptionListenerImpl implements SubscriptionListener {

        private SubscriptionListenerImpl() {}

        @Override
        public void onSubscriptionUpdated() {
            // A subscription change reloads history the same way onViewResumed does.
            loadLocationsAsync();
        }
    }
}
