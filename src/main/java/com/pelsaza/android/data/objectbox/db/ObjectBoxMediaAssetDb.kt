/*
 * Stores media assets in an ObjectBox box opened on first use from the injected store.
 * createOrUpdate looks an asset up by uuid and writes a rebuilt row only when the stored one
 * differs, reusing its dbId. cleanUpMediaAssets removes assets whose audio, fw and media resource
 * asset lists are all empty.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxMediaAsset
import com.pelsaza.android.data.objectbox.table.ObjectBoxMediaAsset_
import com.pelsaza.android.data.table.MediaAsset
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.query.QueryBuilder

class ObjectBoxMediaAssetDb constructor(private val boxStoreLazy: Lazy<BoxStore>) {

    private val mediaAssetBox: Box<ObjectBoxMediaAsset> by lazy { boxStore.boxFor<ObjectBoxMediaAsset>() }

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    fun cleanUpMediaAssets() {
        mediaAssetBox.remove {
            it.audioAssets.isEmpty() && it.fwAssets.isEmpty() && it.mediaResourceAssets.isEmpty()
        }
    }

    fun clear() {
        mediaAssetBox.removeAll()
    }

    fun createOrUpdate(mediaAsset: MediaAsset): ObjectBoxMediaAsset {
        // Lookup and put run in one transaction, so the uuid check and the write happen together.
        return boxStore.callInTx {
            mediaAssetBox.query()
                .equal(ObjectBoxMediaAsset_.uuid, mediaAsset.uuid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build().findUnique().let {
                    // A dbId of 0 makes the put insert a new row, while a found asset's dbId makes
                    // it overwrite that row.
                    if (it == mediaAsset) it else buildObjectBoxMediaAsset(mediaAsset, it?.dbId ?: 0L)
                        .also { newObjectBoxAsset -> mediaAssetBox.put(newObjectBoxAsset) }
                }
        } as ObjectBoxMediaAsset
    }

    private fun buildObjectBoxMediaAsset(newMediaAsset: MediaAsset, dbId: Long): ObjectBoxMediaAsset {
        return ObjectBoxMediaAsset(
            newMediaAsset.uuid, newMediaAsset.contentType, newMediaAsset.url,
            newMediaAsset.width, newMediaAsset.density, newMediaAsset.height,
            newMediaAsset.aspectRatio, newMediaAsset.platform, dbId
        )
    }
}
