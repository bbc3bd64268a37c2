/*
 * Turns the tile stream into DeviceItems for the group's members. Each emission looks the group up
 * again and keeps tiles whose id is a child of it. The work runs on io2, and the result reaches
 * the view on the main thread.
 */
package com.garnoto.tile.reset

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.productcatalog.ProductCatalog
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.data.table.Group
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.Disposable

/**
 * Lists the tiles of the group [nodeId] with their product photo; picking one opens its reset.
 * The list follows the tiles as they change.
 */
class ResetDevicesPresenter(
    val deviceResetNavigator: DeviceResetNavigator,
    val nodeId: String?,
    val nodeRepository: NodeRepository,
    val productCatalog: ProductCatalog,
    val tileSchedulers: TileSchedulers,
) : BaseMvpPresenter<ResetDevicesView>() {

    /**
     * Kept so stop, or a repeated start, can cancel the stream.
     */
    private var disposable: Disposable? = null

    fun start(view: ResetDevicesView) {
        bindView(view)
        // Disposes any earlier stream, so a repeated start doesn't feed the view twice.
        disposable?.dispose()
        disposable = nodeRepository.observeTiles()
            .map { tiles ->
                val group = deviceResetNavigator.nodeCache.findNodeById(nodeId) as? Group
                val childIds = group?.childIds ?: emptySet()
                // With childIds {a, b} and tiles [a, c], the result is one item, for a.
                tiles.filter { it.id in childIds }.map { tile ->
                    val photo = tile.productCode
                        ?.let { productCatalog.getProductGroupByProductCode(it) }
                        ?.portfolio?.photo
                    // The photo is null when the tile has no product code, or the catalog has no
                    // matching group, portfolio or photo.
                    DeviceItem(tile, photo)
                }
            }
            .subscribeOn(tileSchedulers.io2())
            .observeOn(tileSchedulers.mainThread())
            .subscribe { devices -> this.view?.showDevices(devices) }
    }

    fun stop() {
        disposable?.dispose()
        disposable = null
        unbindView()
    }

    fun onDeviceClicked(device: DeviceItem) {
        // Does nothing when no host is set.
        deviceResetNavigator.host?.showResetIntro(device.tile.id)
    }
}
