/*
 * Decides which post-activation step follows for an activated tile and posts it on the manager's
 * handler. Tag tiles are reposted as action 1 for the nav host, and non-ringable tiles get step 2.
 * A ringable tile gets step 3 when its product code is new to the saved set of rung types and it
 * has no recorded ring; that code is then saved. Otherwise the double-tap capabilities choose a
 * TaskRunner, step 4, or immediate completion.
 */
package com.garnoto.tile.nux.postactivation

import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.Tile
import app.nux.callbacks.TaskRunner

// action 0 picks the post-activation step for the tile, action 1 hands tag tiles to the nav host
class NuxPostActivationTileCheckRunnable private constructor(
    val manager: NuxPostActivationManager,
    val tile: Tile,
    val tileUuid: String,
    val action: Int
) : Runnable {

    /**
     * Argument order selects the action: tile before tileUuid gives action 0.
     */
    constructor(manager: NuxPostActivationManager, tile: Tile, tileUuid: String)
            : this(manager, tile, tileUuid, 0)

    /**
     * tileUuid before tile gives action 1, the tag-tile hand-off.
     */
    constructor(manager: NuxPostActivationManager, tileUuid: String, tile: Tile)
            : this(manager, tile, tileUuid, 1)

    override fun run() {
        when (action) {
            0 -> {
                val isRingable = manager.productCatalog.hasCapability(tile.productCode, Product.Capability.IS_RINGABLE)
                val isTagTile = tile.isTagType()

                when {
                    // Tag tiles are checked first, so they skip ring and double-tap handling even
                    // when ringable.
                    isTagTile -> manager.handler.post(NuxPostActivationTileCheckRunnable(manager, tileUuid, tile))

                    !isRingable -> manager.handler.post(NuxPostActivationStepRunnable(manager, tileUuid, 2))

                    else -> {
                        val shouldNuxRingTiles = if (tile.isTagType()) {
                            false
                        } else {
                            val productCode = manager.tilesDelegate.getProductCodeForTile(tile.id)
                            val rungTileTypes = manager.persistenceDelegate.previouslyActivatedAndRungTileTypes.toMutableSet()
                            // add returns false if the code is already saved, and findRing is then
                            // not called. For example, saved {A} with code B and no recorded ring
                            // gives true and saves {A, B}.
                            val isFirstOfType = rungTileTypes.add(productCode) &&
                                    manager.tileRingTracker.findRing(tile.id) == null
                            if (isFirstOfType) {
                                manager.persistenceDelegate.previouslyActivatedAndRungTileTypes = rungTileTypes
                            }
                            isFirstOfType
                        }

                        if (shouldNuxRingTiles) {
                            // this tile type has not been activated and rung before
                            manager.handler.post(NuxPostActivationStepRunnable(manager, tileUuid, 3))
                        } else {
                            val productCode = manager.tilesDelegate.getProductCodeForTile(tileUuid)
                            val canDoubleTap = manager.productCatalog.hasCapability(
                                productCode, Product.Capability.CAN_DOUBLE_TAP
                            )
                            val isDoubleTapSuppressed = manager.productCatalog.hasCapability(
                                productCode, Product.Capability.DOUBLE_TAP_SUPPRESSED_BY_DEFAULT
                            )

                            // Only products that can double tap and have it suppressed by default
                            // go to the TaskRunner. Their product group must exist, or !! throws.
                            if (canDoubleTap && isDoubleTapSuppressed) {
                                val productGroup =
                                    manager.productCatalog.getProductGroupByProductCode(tile.productCode)!!
                                manager.handler.post(TaskRunner(manager, tileUuid, productGroup, 2))
                            } else {
                                if (manager.needsPostActivationStep(tileUuid)) {
                                    manager.handler.post(NuxPostActivationStepRunnable(manager, tileUuid, 4))
                                } else {
                                    // When no step is needed, activation completes at once with
                                    // true.
                                    manager.completeActivation(tileUuid, true)
                                }
                            }
                        }
                    }
                }
            }

            else -> manager.turnKeyNavHost?.onTagTileActivated(tileUuid, tile.productCode ?: "")
        }
    }
}
