/*
 * Uploads a node's photo as an Rx Completable, picking the group or Tile upload API from the node
 * type and turning listener callbacks into completion or error.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Completable
import java.io.File

class TilePhotoUpdaterImpl constructor(
    val tilesDelegate: TilesDelegate,
    val groupsApiHelper: GroupsApiHelper,
    val productCatalog: ProductCatalog?,
    val schedulers: TileSchedulers
) : TilePhotoUpdater {

    /**
     * Uploads the node's photo: a group through its attributes, a Tile through its image upload.
     * Completes on success; any other callback ends it with LirError.PhotoUploadFail.
     */
    fun uploadPhotoCompletable(node: Node, photoFile: File): Completable = Completable.create { emitter ->
        val listener = object : GenericCallListener {
            override fun onSuccess() = emitter.onComplete()
            // tryOnError skips the error if the emitter has already ended, as it has after
            // onSuccess, and let { } drops the Boolean result so the override returns Unit.
            override fun onComplete() = emitter.tryOnError(LirError.PhotoUploadFail).let { }
            override fun onError() = emitter.tryOnError(LirError.PhotoUploadFail).let { }
        }
        // This body runs on each subscription, so subscribing twice starts two uploads.
        if (node.nodeType == Node.NodeType.GROUP) {
            groupsApiHelper.editGroupAttributes(node.id, null, null, null, photoFile, listener)
        } else {
            tilesDelegate.uploadTileImage(listener, photoFile, node.id, null, null)
        }
    }
}
