package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.ActivationInstruction
import com.pelsaza.android.data.table.MediaResource
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity behind ActivationInstruction. The image is a relation to its media resource;
 * the backlinks list the product groups using it as a pre-activation step or troubleshooting tip.
 */
@Keep
@Entity
class ObjectBoxActivationInstruction(
    override var instruction: String = "",
    override var link: String? = null,
    override var order: Int = 0,
    @Id
    var dbId: Long = 0
) : ActivationInstruction {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    lateinit var imageToOne: ToOne<ObjectBoxMediaResource>

    @Backlink(to = "preActivationInstructions")
    lateinit var preActivationInstructions: ToMany<ObjectBoxProductGroup>

    @Backlink(to = "troubleshootTips")
    lateinit var troubleshootTips: ToMany<ObjectBoxProductGroup>

    init {
        imageToOne = ToOne(this, ObjectBoxActivationInstruction_.imageToOne)
        preActivationInstructions = ToMany(this, ObjectBoxActivationInstruction_.preActivationInstructions)
        troubleshootTips = ToMany(this, ObjectBoxActivationInstruction_.troubleshootTips)
    }

    override val image: MediaResource?
        get() = imageToOne.target

    /**
     * Equal to any ActivationInstruction with the same text, link, order and image.
     */
    override fun equals(other: Any?) = when (other) {
        is ActivationInstruction -> instruction == other.instruction && link == other.link &&
            order == other.order && image == other.image
        else -> false
    }

    override fun hashCode() = ObjectsCompat.hash(instruction, link, order, image)
}
