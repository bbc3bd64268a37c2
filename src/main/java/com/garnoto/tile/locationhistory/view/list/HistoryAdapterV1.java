/*
 * Adapter for the location history list. setData supplies the tile, selection listener, fragment
 * manager and origin screen that rows and holders built later use. updateClusters rebuilds the
 * whole row list on the executor from a list of clusters. setFooter and setLoading change only the
 * last row, on the handler thread. Each row's getViewType value picks the holder that
 * onCreateViewHolder builds, and the collaborators given to the constructor are passed on to the
 * rows as they are built.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryHelper;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.locationhistory.clustering.Timeframe;
import com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetPresenterV1;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.garnoto.tile.utils.DateFormatter;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvItemAdapter;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileDevice;
import com.pelsaza.android.time.TileClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@Deprecated
public class HistoryAdapterV1 extends RvItemAdapter {

    /**
     * Set by setData; buildClusterItems reads it to learn whether its device is connected.
     */
    public Tile tile;
    public String tileId;
    public FragmentManager fragmentManager;
    /**
     * Stored on attachment; type 3 footer holders need it for their back-to-top scroll, so they
     * rely on attachment having happened first.
     */
    public RecyclerView recyclerView;
    public OnClusterSelectListener clusterSelectListener;
    public String originScreen;
    /**
     * Records the last setLoading value; nothing else in this class reads it.
     */
    public boolean loading;

    public final TrustedPlaceManager trustedPlaceManager;
    public final Executor executor;
    public final GeocoderDelegate geocoder;
    public final DateFormatter dateFormatter;
    public final TileClock clock;
    public final LocationHistoryHelper locationHistoryHelper;
    public final PurchaseLauncher purchaseLauncher;
    public final TileDeviceCache tileDeviceCache;

    public HistoryAdapterV1(Handler handler, Executor executor, GeocoderDelegate geocoder, TrustedPlaceManager trustedPlaceManager, DateFormatter dateFormatter, TileClock clock, LocationHistoryHelper locationHistoryHelper, PurchaseLauncher purchaseLauncher, TileDeviceCache tileDeviceCache) {
        super(handler);
        this.executor = executor;
        this.geocoder = geocoder;
        this.trustedPlaceManager = trustedPlaceManager;
        this.dateFormatter = dateFormatter;
        this.clock = clock;
        this.locationHistoryHelper = locationHistoryHelper;
        this.purchaseLauncher = purchaseLauncher;
        this.tileDeviceCache = tileDeviceCache;
    }

    /**
     * Runs on the executor from updateClusters. When the tile's cached device is connected, the
     * list starts with a connected row and a now row. Then each cluster adds a ClusterItem
     * followed by one TimeframeItem per timeframe. The most-recent mark goes to the connected row
     * if there is one, otherwise to the first cluster only.
     */
    public static void buildClusterItems(final HistoryAdapterV1 adapter, final List<ClusterV1> clusters, final BottomSheetPresenterV1.AfterClusterUpdatedListener afterAdapterUpdatedListener) {

        final List<RvItem> newItems = new ArrayList<>();
        boolean addMostRecentIcon = true;

        TileDevice tileDevice = null;
        // With no tile set, no device is looked up and the list starts directly with the clusters.
        if (adapter.tile != null) tileDevice = adapter.tileDeviceCache.findTileDevice(null, adapter.tile.getId());
        DateFormatter dateFormatter = adapter.dateFormatter;
        if (tileDevice != null && tileDevice.getConnected()) {
            CurrentlyConnectedItem connectedItem = new CurrentlyConnectedItem(adapter.clock, dateFormatter, adapter, adapter.clusterSelectListener);
            newItems.add(connectedItem);
            newItems.add(new NowTimeItem());
            // The connected row already carries the most-recent mark, so no cluster row gets it.
            addMostRecentIcon = false;
        }

        if (clusters != null) {
            boolean showMostRecentIcon = addMostRecentIcon;
            String previousDate = null;
            for (ClusterV1 cluster : clusters) {
                long startTime = cluster.getStartTime();
                String formattedDate = DateUtils.formatDateTime(dateFormatter.context, startTime, DateUtils.FORMAT_NUMERIC_DATE);
                boolean mostRecent = showMostRecentIcon;
                // The date label shows only on the first cluster of each day, comparing numeric
                // date strings. For clusters dated 3/5, 3/5 and 3/4, only the first and third rows
                // show a date.
                boolean showDate = previousDate==null || !previousDate.equals(formattedDate);
                ClusterItem clusterItem = new ClusterItem(adapter, cluster, mostRecent, showDate, adapter.geocoder, adapter.trustedPlaceManager, adapter.dateFormatter, adapter.clusterSelectListener, adapter.locationHistoryHelper);
                newItems.add(clusterItem);
                showMostRecentIcon = false;
                previousDate = formattedDate;

                for (Timeframe timeframe : cluster.timeframes) {
                    TimeframeItem timeframeItem = new TimeframeItem(timeframe, dateFormatter, adapter.clusterSelectListener);
                    newItems.add(timeframeItem);
                }
            }
        }

        // A copy of newItems is submitted to the adapter.
        adapter.submitList(new ArrayList<>(newItems));

        // Posted rather than called, so the listener runs on the handler's thread after submitList
        // has returned on the executor.
        adapter.handler.post(() -> afterAdapterUpdatedListener.onClustersUpdated());
    }

    /**
     * Sets what the rows are built with: the tile (and its id), the listener for cluster selection,
     * the fragment manager and the screen the history was opened from.
     */
    public final void setData(Tile tile, OnClusterSelectListener clusterSelectListener, FragmentManager fragmentManager, String originScreen) {
        this.tile = tile;
        this.tileId = tile != null ? tile.getId() : null;
        this.clusterSelectListener = clusterSelectListener;
        this.fragmentManager = fragmentManager;
        this.originScreen = originScreen;
    }

    /**
     * Rebuilds the list from clusters on the executor; the listener is told on the handler
     * afterwards. A null listener is told nothing.
     */
    public final void updateClusters(final List<ClusterV1> clusters, final BottomSheetPresenterV1.AfterClusterUpdatedListener listener) {
        // A null listener becomes a no-op lambda, so buildClusterItems can post it without a null
        // check.
        executor.execute(() -> buildClusterItems(this, clusters, listener != null ? listener : () -> { }));
    }

    /**
     * Replaces the footer at the end of the list, or appends it when the list ends with no footer.
     */
    public final void setFooter(final BaseFooterType footer) {
        handler.post(() -> {
            // On an empty list the index is -1, but the isEmpty check runs first, so get is never
            // called with it.
            int index = items.size() - 1;
            if (!items.isEmpty() && items.get(index) instanceof BaseFooterType) {
                items.set(index, footer);
                notifyItemChanged(index);
            } else {
                items.add(footer);
                notifyItemInserted(items.size() - 1);
            }
        });
    }

    /**
     * While loading, the footer is the loading row.
     */
    public final void setLoading(boolean isLoading) {
        this.loading = isLoading;
        if (isLoading) {
            // Passing false changes only the flag; the loading footer stays until another footer
            // replaces it.
            setFooter(new LoadingFooterItem(R.string.location_history_initial_loading));
        }
    }

    public final void clearMostRecentAt(int position) {
        // Positions past the end are ignored, as are rows that are not a ClusterItem, such as the
        // connected row.
        if (items.size() > position) {
            RvItem item = items.get(position);
            if (item instanceof ClusterItem) {
                ((ClusterItem) item).mostRecent = false;
                // Rebinding lets bindView and updateIcon redraw the line and the icon without the
                // most-recent marks.
                notifyItemChanged(position);
            }
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 8 come from ClusterItem and CurrentlyConnectedItem and share the cluster
        // holder with type 5; type 3 is FooterItem. Types 2 and 9 share the timeframe layout.
        // Types 7, 10, 11 and 12 all build the same plain text holder, and an unknown type returns
        // null.
        switch (viewType) {
            case 1:
            case 5:
                return new BaseClusterItem.ViewHolder(inflate(parent, R.layout.item_location_history_cluster));
            case 2:
                return new TimeframeItem.ViewHolder(inflate(parent, R.layout.item_location_history_timeframe));
            case 9:
                return new NowTimeItem.ViewHolder(inflate(parent, R.layout.item_location_history_timeframe));
            case 3:
                return new FooterItem.ViewHolder(inflate(parent, R.layout.item_location_history_footer), recyclerView);
            case 4:
                // fragmentManager and tileId come from setData and are null if it has not run.
                return new NonPremiumFooterItem.ViewHolder(inflate(parent, R.layout.item_location_history_non_premium_footer), purchaseLauncher, fragmentManager, tileId);
            case 6:
                return new LoadingFooterItem.ViewHolder(inflate(parent, R.layout.item_location_history_simple_text_view));
            case 7:
                return new LastPlaceSeenOnlyViewHolder(LastPlaceSeenOnlyViewHolder.Inflator.inflate(parent));
            case 8:
                return new BaseClusterItem.ViewHolder(inflate(parent, R.layout.item_location_history_cluster));
            case 10:
                return new LastPlaceSeenOnlyViewHolder(LastPlaceSeenOnlyViewHolder.Inflator.inflate(parent));
            case 11:
                return new LastPlaceSeenOnlyViewHolder(LastPlaceSeenOnlyViewHolder.Inflator.inflate(parent));
            case 12:
                return new LastPlaceSeenOnlyViewHolder(LastPlaceSeenOnlyViewHolder.Inflator.inflate(parent));
            default:
                return null;
        }
    }

    private static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
