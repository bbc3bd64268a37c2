package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.fragments.ActionRunnable
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNavHost
import com.pelsaza.productcatalog.ProductCatalog
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.SynchronousHandler
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.utils.android.TileSchedulers
import java.util.concurrent.Executor
import app.ble.TileActionTask
import app.nux.callbacks.TaskRunner

/**
 * Chooses the screens that follow an activation: for a true-wireless product whose other member
 * is still missing, the activation of that member; otherwise the post-activation check of the
 * new tile (TaskRunner 2). When the flow is over the host returns to the main screen
 * (fragments/ActionRunnable 20).
 */
class NuxPostActivationManager(
    val productCatalog: ProductCatalog,
    val persistenceDelegate: PersistenceDelegate,
    val executor: Executor,
    val tilesDelegate: TilesDelegate,
    val nodeCache: NodeCache,
    val reverseRingListeners: ReverseRingListeners,
    val synchronousHandler: SynchronousHandler,
    val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper,
    val lirManager: LirManager,
    val tileSchedulers: TileSchedulers,
    val subscriptionDelegate: SubscriptionDelegate,
) {
    var navHost: TurnKeyNavHost? = null
    var view: NuxPostActivationView? = null

    fun attach(navHost: TurnKeyNavHost, view: NuxPostActivationView) {
        this.navHost = navHost
        this.view = view
    }

    fun detach() {
        navHost = null
        view = null
    }

    /**
     * Called once [tileId] is activated. The catalog lookups run on the executor; the host hears
     * of the next screen on the handler.
     */
    fun onTileActivated(tileId: String, productCode: String?) {
        executor.execute {
            val productGroup = productCode?.let { productCatalog.getProductGroupByProductCode(it) }
            val missingMemberId = trueWirelessAssemblyHelper.getIdOfMissingMember(tileId)
            when {
                productGroup == null -> synchronousHandler.post(ActionRunnable(this, 20))
                missingMemberId != null -> {
                    val codes = trueWirelessAssemblyHelper.getAssembledProductGroupCodes(productCode)
                        ?.filter { it != productGroup.code }?.toTypedArray() ?: emptyArray()
                    if (codes.isEmpty()) {
                        synchronousHandler.post(TaskRunner(this, tileId, productGroup, 2))
                    } else {
                        synchronousHandler.post(TileActionTask(this, productGroup.code, codes, false, 6))
                    }
                }
                else -> synchronousHandler.post(TaskRunner(this, tileId, productGroup, 2))
            }
        }
    }

    /** The post-activation screens are done: back to the main screen. */
    fun onPostActivationDone() {
        synchronousHandler.post(ActionRunnable(this, 20))
    }
}
