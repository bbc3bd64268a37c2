/*
 * Details presenter for a phone node that passes every shared dependency to
 * DetailsMainPresenterBase by name and keeps only persistenceDelegate as its own property. It
 * turns location availability off and opens the contact-owner flow on the view when both a flow
 * and a source are given.
 */
package com.garnoto.tile.peltedor

import android.os.Handler
import com.garnoto.tile.contacttheowner.ContactOwnerFlow
import com.garnoto.tile.contacttheowner.CtoSource
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor

/**
 * Details presenter for a phone node. Unlike DetailsMainTilePresenter it has no ring, event-bus,
 * AR or UWB dependencies: the state rendering of the base is all it shows.
 */
class DetailsMainPhonePresenter(
    nodeId: String,
    tileSubject: BehaviorSubject<Tile>,
    nodeCache: NodeCache,
    val persistenceDelegate: PersistenceDelegate,
    defaultAssetDelegate: DefaultAssetDelegate,
    tileLocationRepository: TileLocationRepository,
    tilesListeners: TilesListeners,
    workExecutor: Executor,
    uiHandler: Handler,
    nodeIconHelper: NodeIconHelper,
    tileStateManagerFactory: TileStateManagerFactory,
    tileSchedulers: TileSchedulers,
) : DetailsMainPresenterBase(
    nodeId = nodeId,
    tileSubject = tileSubject,
    nodeCache = nodeCache,
    defaultAssetDelegate = defaultAssetDelegate,
    tileLocationRepository = tileLocationRepository,
    tilesListeners = tilesListeners,
    workExecutor = workExecutor,
    uiHandler = uiHandler,
    nodeIconHelper = nodeIconHelper,
    tileStateManagerFactory = tileStateManagerFactory,
    tileSchedulers = tileSchedulers,
) {

    // A phone shows the "why" link to location history, not finding tips.
    override val isLocationAvailable: Boolean
        get() = false

    /**
     * The flow opens only when both arguments are present. If either is null the call does
     * nothing, so callers need not check first.
     */
    override fun openContactOwner(flow: ContactOwnerFlow?, source: CtoSource?) {
        if (flow != null && source != null) {
            // The view is null while none is attached, so a request made then is dropped rather
            // than queued.
            view?.showContactOwnerFlow(flow, source)
        }
    }
}
