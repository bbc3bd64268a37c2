/*
 * Maps a media resource to an ObjectBox entity with a unique uuid, and lists every other entity
 * that points at it through inverse to-many relations. Each list is a backlink: ObjectBox fills it
 * from the named to-one field on the other entity, so the link is stored on that side and only
 * read here. The init block binds each list to this instance, and equality uses only uuid and
 * timestamp.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.MediaResource
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany

@Entity
data class ObjectBoxMediaResource(
    @Unique override var uuid: String = "",
    override var lastModifiedTimestamp: Long = -1,
    @Id var dbId: Long = 0
) : MediaResource {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    /**
     * A backlink name resolves within the target class, so "imageToOne" here and on
     * activationInstructionImages names fields of two different entities.
     */
    @Backlink(to = "mediaToOne")
    lateinit var notificationContentData: ToMany<ObjectBoxNotificationContentData>

    @Backlink(to = "imageToOne")
    lateinit var notificationIcons: ToMany<ObjectBoxNotificationIcon>

    /**
     * A portfolio resource can point at this one through several to-one fields, and each field
     * gets its own list.
     */
    @Backlink(to = "postActivationReverseRingPhotoToOne")
    lateinit var postActivationReverseRingPhotoAssets: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "fullProductPhotoToOne")
    lateinit var fullProductPhotos: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "userAuthorizationImageToOne")
    lateinit var userAuthorizationImages: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "backgroundDetailImageToOne")
    lateinit var backgroundDetailImages: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "activationPhotoToOne")
    lateinit var activationPhotos: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "listedIconToOne")
    lateinit var listedIcons: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "activationImageToOne")
    lateinit var activationImages: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "iconToOne")
    lateinit var icons: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "photoToOne")
    lateinit var photos: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "ringtoneSaveSuccessImageToOne")
    lateinit var ringtoneSaveSuccessImages: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "ringtoneShadowImageToOne")
    lateinit var ringtoneShadowImages: ToMany<ObjectBoxPortfolioResources>

    @Backlink(to = "imageToOne")
    lateinit var activationInstructionImages: ToMany<ObjectBoxActivationInstruction>

    @Backlink(to = "iconToOne")
    lateinit var brandIcons: ToMany<ObjectBoxBrand>

    @Backlink(to = "iconToOne")
    lateinit var archetypeIcons: ToMany<ObjectBoxArchetype>

    /**
     * With no backlink, this is a standalone relation whose links ObjectBox keeps in a relation
     * table owned by this entity.
     */
    override lateinit var assets: ToMany<ObjectBoxMediaAsset>

    /**
     * Each lateinit list is assigned here so it exists on every instance, including ones ObjectBox
     * builds on read; reading one before assignment would throw.
     */
    init {
        notificationContentData = ToMany(this, ObjectBoxMediaResource_.notificationContentData)
        notificationIcons = ToMany(this, ObjectBoxMediaResource_.notificationIcons)
        postActivationReverseRingPhotoAssets =
            ToMany(this, ObjectBoxMediaResource_.postActivationReverseRingPhotoAssets)
        fullProductPhotos = ToMany(this, ObjectBoxMediaResource_.fullProductPhotos)
        userAuthorizationImages = ToMany(this, ObjectBoxMediaResource_.userAuthorizationImages)
        backgroundDetailImages = ToMany(this, ObjectBoxMediaResource_.backgroundDetailImages)
        activationPhotos = ToMany(this, ObjectBoxMediaResource_.activationPhotos)
        listedIcons = ToMany(this, ObjectBoxMediaResource_.listedIcons)
        activationImages = ToMany(this, ObjectBoxMediaResource_.activationImages)
        icons = ToMany(this, ObjectBoxMediaResource_.icons)
        photos = ToMany(this, ObjectBoxMediaResource_.photos)
        ringtoneSaveSuccessImages = ToMany(this, ObjectBoxMediaResource_.ringtoneSaveSuccessImages)
        ringtoneShadowImages = ToMany(this, ObjectBoxMediaResource_.ringtoneShadowImages)
        activationInstructionImages = ToMany(this, ObjectBoxMediaResource_.activationInstructionImages)
        brandIcons = ToMany(this, ObjectBoxMediaResource_.brandIcons)
        archetypeIcons = ToMany(this, ObjectBoxMediaResource_.archetypeIcons)
        assets = ToMany(this, ObjectBoxMediaResource_.assets)
    }

    /**
     * Accepts any MediaResource and ignores dbId, so an unsaved copy with dbId 0 equals a stored
     * one with dbId 5 when uuid and lastModifiedTimestamp match.
     */
    override fun equals(other: Any?): Boolean = if (other is MediaResource) {
        uuid == other.uuid && lastModifiedTimestamp == other.lastModifiedTimestamp
    } else {
        false
    }

    /**
     * Hashes the same two fields as equals, so equal resources get equal hashes.
     */
    override fun hashCode(): Int = ObjectsCompat.hash(uuid, lastModifiedTimestamp)
}
