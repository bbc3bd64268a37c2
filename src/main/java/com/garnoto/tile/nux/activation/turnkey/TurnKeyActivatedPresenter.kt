package com.garnoto.tile.nux.activation.turnkey

import android.os.Handler
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.tiles.TilesDelegate
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.Product
import com.pelsaza.productcatalog.ProductCatalog
import java.util.concurrent.Executor

class TurnKeyActivatedPresenter(
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    val tilesDelegate: TilesDelegate,
    val productCatalog: ProductCatalog,
    val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper,
    private val workExecutor: Executor,
    val uiHandler: Handler
) : BaseMvpPresenter<TurnKeyActivatedView>() {

    /**
     * State for the activated-tile screen. Every field starts null or false, so any code that
     * reads these must handle the case where they were never set.
     */
    private var tileId: String? = null
    private var productCode: String? = null
    var product: Product? = null
    private var isActivated = false
    var productGroupCode: String? = null
}
