/*
 * Holds the navigator, DCS source, start flow, manager and tile id the start fragment reads.
 */
package com.garnoto.tile.lir

import com.pelsaza.mvx.BaseLifecyclePresenter

class LirProtectPresenter(
    val lirNavigator: LirNavigator,
    val dcsSource: DcsSource?,
    val startFlow: StartFlow?,
    val lirManager: LirManager,
    val tileId: String?,
) : BaseLifecyclePresenter<Any>()
