/*
 * Builds a HistoryMapPresenterImpl for the injection graph in two stages. The delegate and
 * schedulers go to its constructor, and then the clock, cluster provider and tile subject are
 * written into its fields. The class implements the raw Provider, so get() returns Object and
 * callers must cast it. Each get() calls every provider again, so whether parts are shared depends
 * on how those providers are scoped.
 */
package com.garnoto.tile.locationhistory.v2.view;

import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.v2.cluster.ClusterProvider;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class HistoryMapPresenterImpl_Factory implements Provider {
    public final Provider<ClusterProvider> clusterProvider;
    public final Provider<TileClock> dateProvider;
    public final Provider<LocationHistoryDelegate> locationHistoryDelegate;
    public final Provider<TileSchedulers> schedulers;
    public final Provider<BehaviorSubject<Tile>> tileSubject;

    public HistoryMapPresenterImpl_Factory(Provider<LocationHistoryDelegate> locationHistoryDelegate,
                                           Provider<TileSchedulers> schedulers,
                                           Provider<TileClock> dateProvider,
                                           Provider<ClusterProvider> clusterProvider,
                                           Provider<BehaviorSubject<Tile>> tileSubject) {
        this.locationHistoryDelegate = locationHistoryDelegate;
        this.schedulers = schedulers;
        this.dateProvider = dateProvider;
        this.clusterProvider = clusterProvider;
        this.tileSubject = tileSubject;
    }

    @Override
    public Object get() {
        // The fields below are set only after the constructor returns. The constructor therefore
        // cannot read tileClockManager, clusterProvider or tileBehaviorSubject, which are still
        // unset while it runs.
        HistoryMapPresenterImpl historyMapPresenterImpl = new HistoryMapPresenterImpl(this.locationHistoryDelegate.get(), this.schedulers.get());
        historyMapPresenterImpl.tileClockManager = this.dateProvider.get();
        historyMapPresenterImpl.clusterProvider = this.clusterProvider.get();
        historyMapPresenterImpl.tileBehaviorSubject = this.tileSubject.get();
        return historyMapPresenterImpl;
    }
}
