package com.garnoto.tile.locationhistory.v2.view

import com.garnoto.tile.locationhistory.LocationHistoryDelegate
import com.garnoto.tile.locationhistory.clustering.ClusterV1
import com.garnoto.tile.locationhistory.v2.cluster.ClusterProvider
import com.garnoto.tile.locationhistory.view.map.ClusterableMapPin
import com.garnoto.tile.locationhistory.view.map.MapPin
import com.garnoto.tile.presenters.BaseLifecyclePresenter
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Built by the activity component (one per history screen): the constructor takes the history
 * delegate and the schedulers; tileClockManager, clusterProvider and tileBehaviorSubject are set
 * right after, so the constructor reads none of them.
 */
class HistoryMapPresenterImpl(
    private val locationHistoryDelegate: LocationHistoryDelegate,
    private val schedulers: TileSchedulers
) : BaseLifecyclePresenter<HistoryMapView>(), HistoryMapPresenter {

    /**
     * Set by the graph; no caller shows a use beyond the history window, which the feature's
     * isExcluded already applies.
     */
    lateinit var tileClockManager: TileClock

    lateinit var clusterProvider: ClusterProvider

    /**
     * The Tile the screen shows (the activity's node).
     */
    lateinit var tileBehaviorSubject: BehaviorSubject<Tile>

    /**
     * While resumed: the Tile's history is fetched from the server into the location database,
     * and the clusters of all its stored locations go to the view, again each time the database
     * changes (so the fetched history shows as it lands; the cluster provider drops the locations
     * the feature counts as too old). onBackground (pause) disposes both.
     */
    override fun onForeground() {
        super.onForeground()
        val tileIds = tileBehaviorSubject.map { it.id }.distinctUntilChanged()
        disposables.add(
            tileIds
                .switchMapCompletable { tileId ->
                    locationHistoryDelegate.synchronizeLocationHistory(tileId)
                        .doOnError { Timber.e(it, "Location history sync failed: tileId=$tileId") }
                        .onErrorComplete()
                }
                .subscribeOn(schedulers.io2())
                .subscribe()
        )
        disposables.add(
            tileIds
                .switchMap { tileId ->
                    clusterProvider.observeClusters(tileId, null, null)
                        .subscribeOn(schedulers.io2())
                }
                .observeOn(schedulers.mainThread())
                .subscribe({ clusters -> showClusters(clusters) }, { Timber.e(it) })
        )
    }

    private fun showClusters(clusters: List<ClusterV1>) {
        val pins: List<MapPin> = clusters.map { ClusterableMapPin(it) }
        getView()?.showMapPins(pins)
    }
}
