package com.garnoto.tile.locationhistory.view.bottomsheet

import android.os.Handler
import android.text.style.ClickableSpan
import com.garnoto.tile.connectionHistory.TileConnectionChangedListener
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.locationhistory.LocationHistoryHeimdall
import com.garnoto.tile.locationhistory.LocationHistoryHelper
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.clustering.ClusterV1
import com.garnoto.tile.locationhistory.view.HistoryActor
import com.garnoto.tile.locationhistory.view.HistoryDirector
import com.garnoto.tile.locationhistory.view.list.BaseFooterType
import com.garnoto.tile.locationhistory.view.list.FooterItem
import com.garnoto.tile.locationhistory.view.list.LoadingFooterItem
import com.garnoto.tile.locationhistory.view.list.NonConnectedPhoneTileFooterItem
import com.garnoto.tile.locationhistory.view.list.NonLocationHistoryEligibleFooterItem
import com.garnoto.tile.locationhistory.view.list.NonPremiumFooterItem
import com.garnoto.tile.locationhistory.view.list.SharedPhoneTileFooterItem
import com.garnoto.tile.locationhistory.view.list.SharedTileFooterItem
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Presenter of the location history bottom sheet (BottomSheetFragmentV1). It follows the
 * [HistoryDirector] through [historyActor]: new clusters go to the view's list, and once the list
 * has been rebuilt ([AfterClusterUpdatedListener]) the footer below it is chosen again. A selected
 * cluster collapses the sheet. While attached, the tile's history is synced once; a failed sync
 * shows the retry footer.
 */
@Deprecated(message = "")
class BottomSheetPresenterV1(
    val historyDirector: HistoryDirector,
    val locationHistoryManager: LocationHistoryManager,
    val locationHistoryHelper: LocationHistoryHelper,
    val connectionListeners: TileConnectionChangedListeners,
    val nodeShareHelper: NodeShareHelper,
    val locationHistoryHeimdall: LocationHistoryHeimdall,
    val handler: Handler,
    val tileSchedulers: TileSchedulers,
    val tileClock: TileClock,
) : BaseMvpPresenter<BottomSheetPresenterV1.View>() {

    /**
     * What the presenter asks of the sheet (BottomSheetFragmentV1 overrides these).
     */
    interface View {
        fun updateClusters(clusters: List<ClusterV1>, listener: AfterClusterUpdatedListener?)
        fun collapseSheet()
        fun setFooter(baseFooter: BaseFooterType<*>)
        fun setLoading(isLoading: Boolean)
    }

    /**
     * Told once the list adapter has been rebuilt from new clusters (HistoryAdapterV1 posts it).
     */
    interface AfterClusterUpdatedListener {
        fun onClustersUpdated()
    }

    var connectionListener: BottomSheetConnectionListener? = null

    /**
     * Asked by the sheet on start whether the tile is connected. The graph sets it (from the
     * singleton TileDeviceCache) together with the presenter.
     */
    lateinit var tileStateChecker: TileStateChecker
    var syncFailed = false
    var syncDisposable: Disposable? = null

    val historyActor: HistoryActor = BottomSheetActor()

    fun attach(view: View) {
        attachView(view)
        syncHistory()
    }

    fun detach() {
        syncDisposable?.dispose()
        syncDisposable = null
        unbindView()
    }

    /**
     * Syncs the history of the director's tile off the main thread; the footer is chosen again
     * when the sync ends, with the retry footer after a failure.
     */
    fun syncHistory() {
        val tile = historyDirector.tile ?: return
        syncDisposable?.dispose()
        syncDisposable = locationHistoryManager.synchronizeLocationHistory(tile.id)
            .subscribeOn(tileSchedulers.io2())
            .observeOn(tileSchedulers.mainThread())
            .subscribe({
                syncFailed = false
                refreshFooter()
            }, { error ->
                Timber.w(error, "[tid=${tile.id}] location history sync failed")
                syncFailed = true
                refreshFooter()
            })
    }

    fun refreshFooter() {
        view?.setFooter(createFooter())
    }

    /**
     * Footer precedence: a tile hidden from history gets the footer that says why (shared, phone
     * tile, not eligible, not premium); then the retry footer after a failed sync; otherwise the
     * plain footer with the tile's name.
     */
    fun createFooter(): BaseFooterType<*> {
        val tile = historyDirector.tile
        if (locationHistoryHelper.isHiddenFromHistory(tile)) {
            return if (tile != null && nodeShareHelper.isGrantee(tile.id)) {
                if (tile.isPhoneTileType()) SharedPhoneTileFooterItem() else SharedTileFooterItem()
            } else if (tile != null && tile.isPhoneTileType()) {
                NonConnectedPhoneTileFooterItem()
            } else if (!locationHistoryHeimdall.isEligible()) {
                NonLocationHistoryEligibleFooterItem()
            } else {
                NonPremiumFooterItem()
            }
        }
        if (syncFailed) {
            return LoadingFooterItem(object : ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    syncHistory()
                }
            })
        }
        return FooterItem(tile?.name ?: "")
    }

    inner class BottomSheetActor : HistoryActor, AfterClusterUpdatedListener {
        override fun onClustersLoaded(clusters: List<ClusterV1>) {
            view?.updateClusters(clusters, this)
        }

        override fun onClustersUpdated(clusters: List<ClusterV1>) {
            view?.updateClusters(clusters, this)
        }

        override fun onClusterSelected(cluster: ClusterV1?, animateCamera: Boolean, animateList: Boolean) {
            view?.collapseSheet()
        }

        override fun onClustersUpdated() {
            refreshFooter()
        }
    }

    /**
     * Connection changes of the sheet's tile, posted to the handler: connected turns the list's
     * loading state on, disconnected turns it off.
     */
    inner class BottomSheetConnectionListener(val view: View, val tileId: String) : TileConnectionChangedListener {
        override fun onTileConnected(tileId: String) {
            handler.post {
                if (this.tileId == tileId) view.setLoading(true)
            }
        }

        override fun onTileDisconnected(tileId: String) {
            handler.post {
                if (this.tileId == tileId) view.setLoading(false)
            }
        }
    }
}

/**
 * The sheet's connection listener is only made when its tile is known; unregistering none is a
 * no-op.
 */
fun TileConnectionChangedListeners.unregisterListener(listener: TileConnectionChangedListener?) {
    if (listener != null) unregisterListener(listener)
}
