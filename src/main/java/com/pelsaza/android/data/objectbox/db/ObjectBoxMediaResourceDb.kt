/*
 * Saves media resources as ObjectBox entities keyed by uuid and prunes the ones nothing points to
 * any more. An update finds the stored row with the same uuid and rebuilds the entity with that
 * row's dbId, so the put replaces the row in place. Each resource's assets are stored through
 * ObjectBoxMediaAssetDb before they are linked to it. The BoxStore is fetched from the dagger.Lazy
 * on each access, and the box is created on first use.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxMediaResource
import com.pelsaza.android.data.objectbox.table.ObjectBoxMediaResource_
import com.pelsaza.android.data.table.MediaResource
import com.pelsaza.android.log.CrashlyticsLogger

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

import java.util.NoSuchElementException

class ObjectBoxMediaResourceDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>,
    private val objectBoxMediaAssetDb: ObjectBoxMediaAssetDb
) {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    /**
     * Built on first access, so the BoxStore is not needed until a method here runs.
     */
    private val mediaResourceBox: Box<ObjectBoxMediaResource> by lazy {
        boxStore.boxFor(ObjectBoxMediaResource::class.java)
    }

    /**
     * Builds the entity only; createOrUpdate does the put inside its transaction.
     */
    private fun buildObjectBoxMediaResource(
        mediaResource: MediaResource,
        dbId: Long
    ): ObjectBoxMediaResource {
        val objectBoxMediaResource = ObjectBoxMediaResource(
            uuid = mediaResource.uuid,
            lastModifiedTimestamp = mediaResource.lastModifiedTimestamp,
            dbId = dbId
        ).apply {
            // Attaching binds the detached object to the box so its assets relation can be changed
            // and is saved with the following put.
            mediaResourceBox.attach(this)
        }

        // Prefer Android assets; otherwise fall back to the first asset, if any.
        val objectBoxMediaAssets = mediaResource.assets.filter {
            it.isAndroidPlatform
        }.ifEmpty {
            // first() throws on an empty list: assets [ios, web] keep [ios], while [] logs
            // MissingMediaAssetException and links nothing.
            try {
                listOf(mediaResource.assets.first())
            } catch (exception: NoSuchElementException) {
                CrashlyticsLogger.logException(MissingMediaAssetException(mediaResource.uuid))
                listOf()
            }
        }.map {
            // Each chosen asset is stored or updated first, and the relation holds the entities
            // that call returns.
            objectBoxMediaAssetDb.createOrUpdate(it)
        }

        // Clearing before adding replaces the links, so assets missing from the new input are
        // unlinked on put.
        objectBoxMediaResource.assets.clear()
        objectBoxMediaResource.assets.addAll(objectBoxMediaAssets)

        return objectBoxMediaResource
    }

    /**
     * Deletes resources whose 16 back-link lists are all empty, then runs asset cleanup once those
     * resources are gone.
     */
    fun cleanUpMediaResources() {
        mediaResourceBox.remove { objectBoxMediaResource: ObjectBoxMediaResource ->
            objectBoxMediaResource.archetypeIcons.isEmpty() &&
                objectBoxMediaResource.brandIcons.isEmpty() &&
                objectBoxMediaResource.activationInstructionImages.isEmpty() &&
                objectBoxMediaResource.ringtoneShadowImages.isEmpty() &&
                objectBoxMediaResource.ringtoneSaveSuccessImages.isEmpty() &&
                objectBoxMediaResource.photos.isEmpty() &&
                objectBoxMediaResource.icons.isEmpty() &&
                objectBoxMediaResource.activationImages.isEmpty() &&
                objectBoxMediaResource.listedIcons.isEmpty() &&
                objectBoxMediaResource.activationPhotos.isEmpty() &&
                objectBoxMediaResource.backgroundDetailImages.isEmpty() &&
                objectBoxMediaResource.userAuthorizationImages.isEmpty() &&
                objectBoxMediaResource.fullProductPhotos.isEmpty() &&
                objectBoxMediaResource.postActivationReverseRingPhotoAssets.isEmpty() &&
                objectBoxMediaResource.notificationIcons.isEmpty() &&
                objectBoxMediaResource.notificationContentData.isEmpty()
        }

        objectBoxMediaAssetDb.cleanUpMediaAssets()
    }

    fun clear() {
        // Removes resource rows only; this call does not touch assets.
        mediaResourceBox.removeAll()
    }

    /**
     * Null input returns null without opening a transaction. The lookup, the asset writes and the
     * put share one transaction. Example: uuid "a" stored under dbId 7 is rebuilt with dbId 7 and
     * overwritten; an unknown uuid gets 0, which makes ObjectBox assign a new id.
     */
    fun createOrUpdate(mediaResource: MediaResource?): ObjectBoxMediaResource? {
        return mediaResource?.let { safeMediaResource ->
            boxStore.callInTx {
                // findUnique returns null when nothing matches and throws when more than one row
                // matches.
                val dbId: Long = mediaResourceBox.query {
                    equal(
                        ObjectBoxMediaResource_.uuid,
                        safeMediaResource.uuid,
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                }.findUnique()?.dbId ?: 0L

                buildObjectBoxMediaResource(safeMediaResource, dbId).also {
                    mediaResourceBox.put(it)
                }
            }
        }
    }
}
