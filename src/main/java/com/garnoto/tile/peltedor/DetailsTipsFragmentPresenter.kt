/*
 * Holds the tile id and the tip shown by the fragment, and exposes the launcher as tip state.
 */
package com.garnoto.tile.peltedor

import com.pelsaza.mvx.BaseLifecyclePresenter

class DetailsTipsFragmentPresenter(
    val tileId: String,
    detailsTipsLauncher: DetailsTipsLauncher
) : BaseLifecyclePresenter<DetailsTipsFragmentView>() {

    val stateDelegate: DetailsTipsStateDelegate = detailsTipsLauncher

    lateinit var tipInfo: TipInfo

}
