/*
 * Persists a portfolio's text and media resources as an ObjectBox entity implementing
 * PortfolioResources. Text fields are plain columns, and the instruction list goes through a
 * converter into one String column. Each media resource is a ToOne link to an
 * ObjectBoxMediaResource, and a read-only override returns that link's target. Product groups and
 * products link back here through their portfolioToOne. Equality and hashing look only at content,
 * across all sixteen text and media values.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.core.util.ObjectsCompat

import com.pelsaza.android.data.table.MediaResource
import com.pelsaza.android.data.table.PortfolioResources

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * Because code is unique, putting a second object with an existing code violates the constraint
 * and fails. A dbId of 0 marks an unsaved object, and ObjectBox assigns the real id on put.
 */
@Entity
class ObjectBoxPortfolioResources(
    @Unique
    var code: String = "",
    override var userAuthorizationTitle: String? = null,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    override var userAuthorizationInstructions: List<String>? = null,
    override var postActivationPreFindInstruction: String? = null,
    override var postActivationPostFindInstruction: String? = null,
    override var postActivationReverseRingInstruction: String? = null,
    @Id
    var dbId: Long = 0,
    ) : PortfolioResources {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Each ToOne below holds only the target id and loads the media object on demand. Its paired
     * getter returns null when no target is set.
     */
    lateinit var postActivationReverseRingPhotoToOne: ToOne<ObjectBoxMediaResource>
    override val postActivationReverseRingPhoto: ObjectBoxMediaResource?
        get() = postActivationReverseRingPhotoToOne.target

    lateinit var fullProductPhotoToOne: ToOne<ObjectBoxMediaResource>
    override val fullProductPhoto: ObjectBoxMediaResource?
        get() = fullProductPhotoToOne.target

    lateinit var userAuthorizationImageToOne: ToOne<ObjectBoxMediaResource>
    override val userAuthorizationImage: ObjectBoxMediaResource?
        get() = userAuthorizationImageToOne.target

    lateinit var backgroundDetailImageToOne: ToOne<ObjectBoxMediaResource>
    override val backgroundDetailImage: ObjectBoxMediaResource?
        get() = backgroundDetailImageToOne.target

    lateinit var activationPhotoToOne: ToOne<ObjectBoxMediaResource>
    override val activationPhoto: ObjectBoxMediaResource?
        get() = activationPhotoToOne.target

    lateinit var listedIconToOne: ToOne<ObjectBoxMediaResource>
    override val listedIcon: ObjectBoxMediaResource?
        get() = listedIconToOne.target

    lateinit var activationImageToOne: ToOne<ObjectBoxMediaResource>
    override val activationImage: ObjectBoxMediaResource?
        get() = activationImageToOne.target

    lateinit var iconToOne: ToOne<ObjectBoxMediaResource>
    override val icon: ObjectBoxMediaResource?
        get() = iconToOne.target

    lateinit var photoToOne: ToOne<ObjectBoxMediaResource>
    override val photo: MediaResource?
        get() = photoToOne.target

    lateinit var ringtoneSaveSuccessImageToOne: ToOne<ObjectBoxMediaResource>
    override val ringtoneSaveSuccessImage: ObjectBoxMediaResource?
        get() = ringtoneSaveSuccessImageToOne.target

    lateinit var ringtoneShadowImageToOne: ToOne<ObjectBoxMediaResource>
    override val ringtoneShadowImage: ObjectBoxMediaResource?
        get() = ringtoneShadowImageToOne.target

    /**
     * Nothing is stored on this entity for this list. ObjectBox fills it with every
     * ObjectBoxProductGroup whose portfolioToOne points at this object.
     */
    @Backlink(to = "portfolioToOne")
    lateinit var productGroup: ToMany<ObjectBoxProductGroup>

    /**
     * Likewise derived from each ObjectBoxProduct's portfolioToOne link.
     */
    @Backlink(to = "portfolioToOne")
    lateinit var product: ToMany<ObjectBoxProduct>

    /**
     * The relations are created here because each needs this instance and its property from
     * ObjectBoxPortfolioResources_. The lateinit getters above would throw if read before this
     * block assigned them.
     */
    init {
        postActivationReverseRingPhotoToOne =
            ToOne(this, ObjectBoxPortfolioResources_.postActivationReverseRingPhotoToOne)
        fullProductPhotoToOne = ToOne(this, ObjectBoxPortfolioResources_.fullProductPhotoToOne)
        userAuthorizationImageToOne = ToOne(this, ObjectBoxPortfolioResources_.userAuthorizationImageToOne)
        backgroundDetailImageToOne = ToOne(this, ObjectBoxPortfolioResources_.backgroundDetailImageToOne)
        activationPhotoToOne = ToOne(this, ObjectBoxPortfolioResources_.activationPhotoToOne)
        listedIconToOne = ToOne(this, ObjectBoxPortfolioResources_.listedIconToOne)
        activationImageToOne = ToOne(this, ObjectBoxPortfolioResources_.activationImageToOne)
        iconToOne = ToOne(this, ObjectBoxPortfolioResources_.iconToOne)
        photoToOne = ToOne(this, ObjectBoxPortfolioResources_.photoToOne)
        ringtoneSaveSuccessImageToOne = ToOne(this, ObjectBoxPortfolioResources_.ringtoneSaveSuccessImageToOne)
        ringtoneShadowImageToOne = ToOne(this, ObjectBoxPortfolioResources_.ringtoneShadowImageToOne)
        productGroup = ToMany(this, ObjectBoxPortfolioResources_.productGroup)
        product = ToMany(this, ObjectBoxPortfolioResources_.product)
    }

    // Equality compares content only; code and dbId are ignored.
    override fun equals(other: Any?): Boolean {
        // The other object only has to implement PortfolioResources, so another implementation
        // with the same content compares equal. Media values are compared through each ToOne
        // target, which may load it from the store, and rely on the media classes' own equals.
        return other is PortfolioResources &&
            userAuthorizationTitle == other.userAuthorizationTitle &&
            userAuthorizationInstructions == other.userAuthorizationInstructions &&
            postActivationPreFindInstruction == other.postActivationPreFindInstruction &&
            postActivationPostFindInstruction == other.postActivationPostFindInstruction &&
            postActivationReverseRingInstruction == other.postActivationReverseRingInstruction &&
            ringtoneShadowImage == other.ringtoneShadowImage &&
            ringtoneSaveSuccessImage == other.ringtoneSaveSuccessImage &&
            photo == other.photo &&
            icon == other.icon &&
            activationImage == other.activationImage &&
            listedIcon == other.listedIcon &&
            activationPhoto == other.activationPhoto &&
            backgroundDetailImage == other.backgroundDetailImage &&
            userAuthorizationImage == other.userAuthorizationImage &&
            fullProductPhoto == other.fullProductPhoto &&
            postActivationReverseRingPhoto == other.postActivationReverseRingPhoto
    }

    override fun hashCode(): Int {
        // Hashes exactly the sixteen values equals compares, so equal objects share a hash. Null
        // entries are allowed.
        return ObjectsCompat.hash(
            userAuthorizationTitle, userAuthorizationInstructions,
            postActivationPreFindInstruction, postActivationPostFindInstruction,
            postActivationReverseRingInstruction, ringtoneShadowImage, ringtoneSaveSuccessImage,
            photo, icon, activationImage, listedIcon, activationPhoto,
            backgroundDetailImage, userAuthorizationImage, fullProductPhoto,
            postActivationReverseRingPhoto
        )
    }

}
