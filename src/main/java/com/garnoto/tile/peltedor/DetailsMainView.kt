/*
 * Defines the display contract a detail-screen presenter calls into. The implementation renders
 * what it is given, while the choice of what to show stays in the presenter; for example,
 * DetailsMainTilePresenter decides between showUwbFind and ringing.
 */
package com.garnoto.tile.peltedor

import com.garnoto.tile.contacttheowner.ContactOwnerFlow
import com.garnoto.tile.contacttheowner.CtoSource
import com.garnoto.tile.tilestate.TileDetailState
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.data.table.Node

interface DetailsMainView {

    fun setImageRequester(imageRequester: ImageRequester?)

    fun loadTileImage(imageRequester: ImageRequester, tileId: String)

    fun showTileImage(imageUrl: String?)

    fun showTileTitle(tileName: String?)

    fun showTileState(tileState: TileDetailState, nodeType: Node.NodeType)

    fun showNodeState(nodeType: Node.NodeType, tileState: TileDetailState, isTrackable: Boolean)

    fun updateActionButtons(isOnline: Boolean, uwbFind: Boolean)

    /**
     * days is a whole number, truncated by the presenter from a millisecond difference.
     */
    fun showLastSeenDays(days: Long)

    fun showUnableToConnect()

    fun onTileEvent(tileEvent: TileEvent)

    fun showLoading()

    fun showDefaultState()

    fun hideContent()

    fun showLocation(locationState: LocationViewState)

    fun showContactOwnerFlow(flow: ContactOwnerFlow, source: CtoSource)

    /**
     * ddr arrives as text already formatted to one decimal place.
     */
    fun showDistance(ddr: String)

    fun showUwbFind(tileId: String?)
}
