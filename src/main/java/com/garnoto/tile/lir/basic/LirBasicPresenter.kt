package com.garnoto.tile.lir.basic

import com.garnoto.tile.lir.LirErrorView
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.lir.LirNavigator
import com.pelsaza.mvx.BaseLifecyclePresenter

/**
 * Holds what the basic start screen routes with: the navigator, the manager, the node the flow was
 * opened for and the days since its activation (set by the fragment).
 */
class LirBasicPresenter(
    val navigator: LirNavigator,
    val lirManager: LirManager,
    val tileId: String?
) : BaseLifecyclePresenter<LirErrorView>() {

    var daysSinceStart: Int = 0
}
