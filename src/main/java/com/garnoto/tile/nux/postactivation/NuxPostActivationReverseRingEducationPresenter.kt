package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.reversering.ReverseRingHelper
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.productcatalog.ProductCatalog

/**
 * Drives the find-your-phone education screen. [alreadyEnabled] keeps whether reverse ring was
 * already on for the Tile when the screen opened; the next button (NuxPostActivationClickListener 0)
 * compares it with the Tile's state then.
 */
class NuxPostActivationReverseRingEducationPresenter(
    val productCatalog: ProductCatalog,
    val tilesDelegate: TilesDelegate,
    val picassoDiskBacked: PicassoDiskBacked,
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    val reverseRingHelper: ReverseRingHelper,
) : BaseMvpPresenter<NuxPostActivationReverseRingEducationView>() {

    lateinit var tileUuid: String
    lateinit var flow: String
    var productGroupCode: String? = null
    var alreadyEnabled = false

    fun load(view: NuxPostActivationReverseRingEducationView, tileUuid: String, flow: String, productGroupCode: String?) {
        bindView(view)
        this.tileUuid = tileUuid
        this.flow = flow
        this.productGroupCode = productGroupCode
        alreadyEnabled = reverseRingHelper.isReverseRingEnabledFor(tileUuid)
    }
}
