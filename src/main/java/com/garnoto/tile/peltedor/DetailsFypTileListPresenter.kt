package com.garnoto.tile.peltedor

import android.os.Handler
import com.garnoto.tile.reversering.ReverseRingHelper
import com.pelsaza.mvx.BaseLifecyclePresenter
import java.util.concurrent.Executor

/**
 * Presenter of the find-your-phone Tile list of one node (tileId). Reverse-ring changes are worked
 * out on the executor (app.ble.TileActionTask); results for the view go through uiHandler.
 */
class DetailsFypTileListPresenter(
    val reverseRingHelper: ReverseRingHelper,
    val tileId: String,
    val executor: Executor,
    val uiHandler: Handler
) : BaseLifecyclePresenter<DetailsFypTileListView>()
