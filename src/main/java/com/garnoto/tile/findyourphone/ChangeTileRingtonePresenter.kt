package com.garnoto.tile.findyourphone

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.TileDetailState
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.garnoto.tile.toa.UpdatingTileSongDelegate
import com.garnoto.tile.trackers.TimeToRingTracker
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.Disposable

/**
 * Drives the "ringtone ready" screen of a tile: it follows the tile's detail state, so the action
 * plays the new ringtone on a connected tile and finishes the flow while the tile rings
 * (ringtone/ChangeTileRingtoneClickListener runs the clicks).
 */
class ChangeTileRingtonePresenter(
    val updatingTileSongDelegate: UpdatingTileSongDelegate,
    private val tileStateManagerFactory: TileStateManagerFactory,
    val tileId: String,
    val tilesDelegate: TilesDelegate,
    private val defaultAssetDelegate: DefaultAssetDelegate,
    private val nodeCache: NodeCache,
    val timeToRingTracker: TimeToRingTracker,
    private val tileSchedulers: TileSchedulers
) : BaseMvpPresenter<ChangeTileRingtoneView>() {

    /** The tile's detail state as last reported; NONE until the first report. */
    var currentTileState: TileDetailState = TileDetailState.NONE

    private var stateDisposable: Disposable? = null

    override fun bindView(view: ChangeTileRingtoneView) {
        super.bindView(view)
        val tile = nodeCache.getTileById(tileId) ?: return
        stateDisposable?.dispose()
        stateDisposable = tileStateManagerFactory.getStateManager(tile)
            .observeDetailState()
            .observeOn(tileSchedulers.mainThread())
            .subscribe { (_, state) ->
                currentTileState = state
                this.view?.showTileRinging(state == TileDetailState.CONNECTED_AND_RINGING)
            }
    }

    override fun unbindView() {
        stateDisposable?.dispose()
        stateDisposable = null
        super.unbindView()
    }
}
