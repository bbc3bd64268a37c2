/*
 * Links the bottom sheet view to the shared HistoryDirector. bindView shows the tile, registers
 * the actor with the director and, when a tile exists, registers a connection listener; unbindView
 * removes both. Director callbacks reach BottomSheetActor, which pushes clusters to the view,
 * picks the footer and collapses the sheet. Connection events are reposted on the handler and
 * shown as a loading state only when they concern this tile.
 */
package com.garnoto.tile.locationhistory.view.bottomsheet;

import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garnoto.tile.R;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListener;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryHeimdall;
import com.garnoto.tile.locationhistory.LocationHistoryHelper;
import com.garnoto.tile.locationhistory.clustering.Cluster;
import com.garnoto.tile.locationhistory.view.HistoryActor;
import com.garnoto.tile.locationhistory.view.HistoryDirector;
import com.garnoto.tile.locationhistory.view.list.BaseFooterType;
import com.garnoto.tile.locationhistory.view.list.FooterItem;
import com.garnoto.tile.locationhistory.view.list.LoadingFooterItem;
import com.garnoto.tile.locationhistory.view.list.NonConnectedPhoneTileFooterItem;
import com.garnoto.tile.locationhistory.view.list.NonLocationHistoryEligibleFooterItem;
import com.garnoto.tile.locationhistory.view.list.NonPremiumFooterItem;
import com.garnoto.tile.locationhistory.view.list.SharedPhoneTileFooterItem;
import com.garnoto.tile.locationhistory.view.list.SharedTileFooterItem;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.log.TLog;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class BottomSheetPresenter extends BaseMvpPresenter<BottomSheetMvp.View> {

    /**
     * The tag uses the fragment's class name, so this presenter's log lines appear under the
     * fragment's name.
     */
    public static final String TAG = BottomSheetFragment.class.getSimpleName();

    public final LocationHistoryDelegate delegate;
    public final Executor executor;
    public final LocationHistoryHelper helper;
    public final LocationHistoryHeimdall heimdall;
    public final TileConnectionChangedListeners connectionListeners;
    public final NodeShareHelper nodeShareHelper;
    public final HistoryDirector director;
    public final Handler handler;

    public final HistoryActor historyActor;

    public BottomSheetConnectionListener connectionListener;

    @Inject
    public BottomSheetPresenter(HistoryDirector director, LocationHistoryDelegate delegate,
            LocationHistoryHelper helper, TileConnectionChangedListeners connectionListeners,
            Executor executor, NodeShareHelper nodeShareHelper,
            LocationHistoryHeimdall heimdall,
            Handler handler) {
        this.director = director;
        // The actor is created once per presenter, so bindView and unbindView add and remove the
        // same instance.
        this.historyActor = new BottomSheetActor();
        this.delegate = delegate;
        this.helper = helper;
        this.connectionListeners = connectionListeners;
        this.executor = executor;
        this.nodeShareHelper = nodeShareHelper;
        this.heimdall = heimdall;
        this.handler = handler;
    }

    public void bindView(BottomSheetMvp.View view) {
        super.attachView(view);
        Tile tile = director.getTile();
        // Cell type 1 is used when the history is locked and 3 otherwise; the fragment passes it
        // to the adapter.
        if (helper.isHistoryLocked(tile)) {
            view.showTile(tile, 1);
        } else {
            view.showTile(tile, 3);
        }
        // The actor is added after showTile, so the adapter is already attached before the actor
        // can push clusters through the view.
        director.addActor(historyActor);

        // The listener stores this tile's id, so connection events for any other tile are ignored.
        if (director.getTile() != null) {
            connectionListener = new BottomSheetConnectionListener(view, director.getTile().getId());
            connectionListeners.registerListener(connectionListener);
        }
    }

    public void onClusterSelected(Cluster cluster) {
        director.selectCluster(cluster);
    }

    public void onClusterDeselected() {
        director.deselectCluster();
    }

    @Override
    public void unbindView() {
        // The listener and actor are removed before the base class releases the view.
        connectionListeners.unregisterListener(connectionListener);
        director.removeActor(historyActor);
        super.unbindView();
    }

    public class BottomSheetActor implements HistoryActor, AfterClusterUpdatedListener {
        /**
         * Set to true by onLoadingFailed and to false by onLoadingFinished; when it is true and
         * the history is unlocked, createFooter returns the retry footer.
         */
        public boolean isLoading;

        private BottomSheetActor() {}

        @Override
        public void onLoadingFailed() {
            isLoading = true;
            refreshFooter();
        }

        @Override
        public void onLoadingFinished() {
            isLoading = false;
            refreshFooter();
        }

        @Override
        public void onClustersLoaded(List<Cluster> clusters) {
            updateClusters(clusters);
        }

        @Override
        public void onClustersReplaced(List<Cluster> clusters) {
            updateClusters(clusters);
        }

        /**
         * Every selection change collapses the sheet, whatever the two flags are.
         */
        @Override
        public void onClusterSelectionChanged(Cluster cluster, boolean z, boolean z2) {
            collapseSheet();
        }

        @Override
        public void onSheetHidden() {
            collapseSheet();
        }

        public final void updateClusters(List<Cluster> clusters) {
            if (view != null) {
                // Passes this actor as the listener, so its onClusterUpdateFinished, which
                // refreshes the footer, is what gets notified after the update.
                view.updateClusters(clusters, this);
            }
        }

        @Override
        public void onClusterUpdateFinished() {
            refreshFooter();
        }

        public void refreshFooter() {
            if (view != null) {
                view.showFooter(createFooter());
            }
        }

        public final void collapseSheet() {
            if (view != null) {
                view.collapseSheet();
            }
        }

        /**
         * A locked history takes priority over everything else. Within the locked case the order
         * is shared (phone or other), then phone, then eligibility. When unlocked, the failure
         * flag gives the retry footer, and otherwise the plain footer shows the tile name.
         * Example: locked, not shared, not a phone tile and heimdall not eligible gives
         * NonLocationHistoryEligibleFooterItem.
         */
        public final BaseFooterType createFooter() {
            Tile tile = director.getTile();
            if (helper.isHistoryLocked(tile)) {
                // A null tile in the locked branch skips the share and phone checks and falls
                // through to the eligibility check.
                if (tile != null && nodeShareHelper.isShared(tile.getId())) {
                    if (tile.isPhoneTileType()) {
                        return new SharedPhoneTileFooterItem();
                    } else {
                        return new SharedTileFooterItem();
                    }
                } else if (tile != null && tile.isPhoneTileType()) {
                    return new NonConnectedPhoneTileFooterItem();
                } else {
                    if (!heimdall.isEligible()) {
                        return new NonLocationHistoryEligibleFooterItem();
                    } else {
                        return new NonPremiumFooterItem();
                    }
                }
            }
            if (isLoading) {
                return new LoadingFooterItem(R.string.location_history_something_went_wrong, R.string.refresh, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (tile != null) {
                            // The reload runs on the injected executor rather than inside the
                            // click handler, and the director is passed along with the tile id.
                            executor.execute(() -> delegate.loadHistory(tile.getId(), director));
                        } else {
                            TLog.d(TAG, "User Pressed Refresh when tile is null");
                        }
                    }
                });
            }
            // A null tile gives an empty name.
            String tileName = tile == null ? "" : tile.getName();
            return new FooterItem(tileName);
        }
    }

    public class BottomSheetConnectionListener implements TileConnectionChangedListener {

        /**
         * This is the view passed at bind time, kept so events can update it after they are
         * reposted.
         */
        public final BottomSheetMvp.View view;
        public final String tileId;

        public BottomSheetConnectionListener(BottomSheetMvp.View view, String tileId) {
            this.view = view;
            this.tileId = tileId;
        }

        private void showConnectedState(String tileId) {
            if (this.view == null) {
                return;
            }

            // Only events whose id equals the stored tile id change the view.
            if (this.tileId.equals(tileId)) {
                this.view.setLoading(true);
            }
        }

        private void showDisconnectedState(String tileId) {
            if (this.view == null) {
                return;
            }

            if (this.tileId.equals(tileId)) {
                this.view.setLoading(false);
            }
        }

        @Override
        public void onTileDisconnected(String str) {
            // Reposted through the injected handler, so the view is touched on the handler's
            // thread instead of the caller's.
            handler.post(() -> showDisconnectedState(str));
        }

        @Override
        public void onTileConnected(String str) {
            handler.post(() -> showConnectedState(str));
        }
    }

    /**
     * The actor implements this and is handed to the view along with each cluster list.
     */
    public interface AfterClusterUpdatedListener {

        void onClusterUpdateFinished();

    }
}
