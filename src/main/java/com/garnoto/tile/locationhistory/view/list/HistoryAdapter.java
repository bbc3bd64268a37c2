/*
 * Builds and updates the rows of a location history list. setClusters builds a fresh row list on
 * the executor: an optional currently-connected row and a now-time row, then each cluster row
 * followed by its timeframe rows. It passes that list to updateItems, then posts the completion
 * listener on the handler. The smaller changes (connected header, footer, deselection) are posted
 * to the handler and edit the inherited items list in place, with matching notify calls. setParams
 * supplies the tile, listener, fragment manager and source id that rows and footer holders read
 * when they are built, so rows built before it get nulls.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryHelper;
import com.garnoto.tile.locationhistory.clustering.Cluster;
import com.garnoto.tile.locationhistory.clustering.Timeframe;
import com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetPresenter;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.garnoto.tile.utils.DateFormatter;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvItemAdapter;
import com.garnoto.tile.views.recyclerview.RvViewHolder;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.time.DateProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Row types are chosen by the inherited items list, and view holders are picked by the integer
 * view type each row reports.
 */
public class HistoryAdapter extends RvItemAdapter {

    /**
     * Collaborators passed into the cluster, timeframe and connected rows this adapter builds,
     * plus the executor used for full rebuilds.
     */
    public final Executor executor;
    public final GeocoderDelegate geocoderDelegate;
    public final TrustedPlaceManager trustedPlaceManager;
    public final LocationHistoryHelper locationHistoryHelper;
    public final PurchaseLauncher purchaseLauncher;

    public final DateFormatter dateFormatter;
    public final DateProvider dateProvider;

    /**
     * Captured in onAttachedToRecyclerView and handed to the plain footer holder; it stays null
     * until the adapter is attached.
     */
    public RecyclerView recyclerView;

    /**
     * Set only through setParams; fragmentManager and sourceId reach only the non-premium footer
     * holder.
     */
    public FragmentManager fragmentManager;
    public Tile tile;
    public OnClusterSelectListener clusterSelectListener;
    public String sourceId;

    public HistoryAdapter(Handler handler,
                          Executor executor,
                          GeocoderDelegate geocoderDelegate,
                          TrustedPlaceManager trustedPlaceManager,
                          DateFormatter dateFormatter,
                          DateProvider dateProvider,
                          LocationHistoryHelper locationHistoryHelper,
                          PurchaseLauncher purchaseLauncher) {
        super(handler);
        this.executor = executor;
        this.geocoderDelegate = geocoderDelegate;
        this.trustedPlaceManager = trustedPlaceManager;
        this.dateFormatter = dateFormatter;
        this.dateProvider = dateProvider;
        this.locationHistoryHelper = locationHistoryHelper;
        this.purchaseLauncher = purchaseLauncher;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View types not listed below fall through and return null.
        RvViewHolder rvViewHolder = null;
        // Types 1, 5 and 8 share one cluster holder; for example a row reporting 5 gets a
        // BaseClusterItem holder, the same as 1 or 8.
        switch (i) {
            case 2:
                rvViewHolder = TimeframeItem.createViewHolder(viewGroup);
                break;
            case 1:
            case 5:
            case 8:
                rvViewHolder = BaseClusterItem.createViewHolder(viewGroup);
                break;
            case 6:
                return LoadingFooterItem.createViewHolder(viewGroup);
            case 3:
                return FooterItem.createViewHolder(viewGroup, recyclerView);
            case 9:
                return NowTimeItem.createViewHolder(viewGroup);
            case 4:
                return NonPremiumFooterItem.createViewHolder(viewGroup, purchaseLauncher, fragmentManager, sourceId);
            case 7:
                return SharedTileFooterItem.createViewHolder(viewGroup);
            case 10:
                return SharedPhoneTileFooterItem.createViewHolder(viewGroup);
            case 11:
                return NonConnectedPhoneTileFooterItem.createViewHolder(viewGroup);
            case 12:
                return NonLocationHistoryEligibleFooterItem.createViewHolder(viewGroup);
        }
        return rvViewHolder;
    }

    public void setParams(final FragmentManager fragmentManager, final Tile tile, final OnClusterSelectListener clusterSelectListener,
                          final String sourceId) {
        this.fragmentManager = fragmentManager;
        this.tile = tile;
        this.clusterSelectListener = clusterSelectListener;
        this.sourceId = sourceId;
    }

    /**
     * Returns at once; the rebuild runs later on the executor, so the caller must not expect the
     * rows to have changed when this returns.
     */
    public void setClusters(List<Cluster> clusters, BottomSheetPresenter.AfterClusterUpdatedListener afterClusterUpdatedListener) {
        executor.execute(() -> updateClusters(clusters, afterClusterUpdatedListener));
    }

    private void updateClusters(List<Cluster> clusters, BottomSheetPresenter.AfterClusterUpdatedListener afterClusterUpdatedListener) {
        final List<RvItem> items = new ArrayList<>();

        // The header and the now-time row are added as a pair so that the two-row removal in
        // removeCurrentlyConnectedItem stays correct.
        if (tile != null && tile.isConnected()) {
            items.add(new CurrentlyConnectedItem(dateProvider, dateFormatter, this, clusterSelectListener));
            items.add(new NowTimeItem());
        }

        // When the header pair was added, result is no longer empty, so no cluster row is marked
        // first.
        addClusterItems(items, clusters);

        updateItems(items);

        // The completion callback runs on the handler's thread after updateItems; a null listener
        // is allowed and skipped.
        handler.post(() -> {
            if (afterClusterUpdatedListener != null) {
                afterClusterUpdatedListener.onClusterUpdateFinished();
            }
        });
    }

    public void showCurrentlyConnected() {
        handler.post(this::addCurrentlyConnectedItem);
    }

    public void removeCurrentlyConnected() {
        handler.post(this::removeCurrentlyConnectedItem);
    }

    /**
     * Builds size placeholder rows numbered 0 to size-1, then one loading footer; size 3 gives 4
     * rows and size 0 gives only the footer. A negative size makes the ArrayList constructor throw
     * IllegalArgumentException.
     */
    public void showLoading(int size) {
        List<RvItem> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(new LoadingItem(i));
        }
        items.add(new LoadingFooterItem(R.string.location_history_initial_loading));
        updateItems(items);
    }

    public void showFooter(BaseFooterType footerItem) {
        handler.post(() -> setFooter(footerItem));
    }

    /**
     * Appends to result; for two clusters with two and one timeframes it adds C1 T T C2 T. A null
     * cluster list adds nothing.
     */
    public final void addClusterItems(List<RvItem> result, List<Cluster> clusters) {
        if (clusters == null) return;

        // Only the first cluster row, and only when nothing precedes it in result, is built with
        // first set to true.
        boolean first = result.isEmpty();

        for (Cluster cluster : clusters) {
            boolean hasTimeFrames = !dateFormatter.format(cluster.getLastTimeframeTime()).equals(null);
            ClusterItem clusterItem = new ClusterItem(this, cluster, first, hasTimeFrames, geocoderDelegate,
                    trustedPlaceManager, dateFormatter, clusterSelectListener, locationHistoryHelper);
            result.add(clusterItem);
            first = false;
            for (Timeframe timeframe : cluster.getTimeframes()) {
                result.add(new TimeframeItem(timeframe, dateFormatter, clusterSelectListener));
            }
        }
    }

    private void addCurrentlyConnectedItem() {
        CurrentlyConnectedItem currentlyConnectedItem = new CurrentlyConnectedItem(dateProvider, dateFormatter,
                this, clusterSelectListener);
        // If a header is already at index 0 it is swapped in place, and the now-time row is
        // assumed to sit at index 1 already; otherwise both rows are inserted.
        if (!items.isEmpty() && items.get(0) instanceof CurrentlyConnectedItem) {
            items.set(0, currentlyConnectedItem);
            notifyItemChanged(0);
        } else {
            items.add(0, currentlyConnectedItem);
            notifyItemInserted(0);
            addNowTimeItem();
        }
        // With the two header rows in front, the first cluster row sits at index 2, so that is the
        // one whose selection is cleared.
        deselectClusterItem(2);
    }

    /**
     * Expects a header row at index 0 and at least one row in items; refreshes it and inserts the
     * now-time row directly below.
     */
    public final void addNowTimeItem() {
        notifyItemChanged(0);
        items.add(1, new NowTimeItem());
        notifyItemInserted(1);
    }

    private void removeCurrentlyConnectedItem() {
        // Only acts when a header is present; it then removes indexes 0 and 1, because the second
        // remove(0) hits what was the now-time row.
        if (!items.isEmpty() && items.get(0) instanceof CurrentlyConnectedItem) {
            items.remove(0);
            items.remove(0);
            notifyItemRangeRemoved(0, 2);
            // With the header pair gone, the first cluster row is back at index 0.
            deselectClusterItem(0);
        }
    }


    private void setFooter(BaseFooterType footerItem) {
        // On an empty list index is -1, but the isEmpty check runs before get, so it is never used
        // to read.
        final int index = items.size() - 1;
        // A footer already at the end is replaced rather than stacked, so repeated calls keep one
        // trailing footer.
        if (!items.isEmpty() && items.get(index) instanceof BaseFooterType) {
            items.set(index, footerItem);
            notifyItemChanged(index);
        } else {
            items.add(footerItem);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Clear selection of item in specified position
     *
     * @param position to deselect
     */
    public final void deselectClusterItem(int position) {
        // Positions past the end or rows that are not cluster rows are ignored.
        if (items.size() > position && items.get(position) instanceof ClusterItem) {
            ClusterItem clusterItem = (ClusterItem) items.get(position);
            clusterItem.selected = false;
            notifyItemChanged(position);
        }
    }

}
