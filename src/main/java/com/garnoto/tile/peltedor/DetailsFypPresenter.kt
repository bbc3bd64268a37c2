package com.garnoto.tile.peltedor

import android.os.Handler
import com.garnoto.tile.productcatalog.ProductCatalog
import com.garnoto.tile.reversering.ReverseRingHelper
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.mvx.BaseLifecyclePresenter
import app.peltedor.actions.FypPresenterTask
import java.util.concurrent.Executor

/**
 * Presenter of the find-your-phone screen of one Tile (tileId). The reverse-ring setting is read
 * and written on workExecutor (app.peltedor.actions FypPresenterTask / ReverseRingTask); results
 * for the view go through uiHandler.
 */
class DetailsFypPresenter(
    val productCatalog: ProductCatalog,
    val picassoDiskBacked: PicassoDiskBacked,
    val tilesDelegate: TilesDelegate,
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    val tileId: String?,
    val reverseRingHelper: ReverseRingHelper,
    val workExecutor: Executor,
    val uiHandler: Handler
) : BaseLifecyclePresenter<DetailsFypView>() {

    override fun onResume() {
        val tile = tilesDelegate.getTileById(tileId)
        val imageUrl = tile?.imageUrl
        view?.showTile(tile?.name, if (imageUrl.isNullOrEmpty()) null else picassoDiskBacked.loadUrl(imageUrl))
        // Reads the current setting off the main thread; FypPresenterTask posts it back to the view.
        workExecutor.execute(FypPresenterTask(this, 0))
    }
}
