package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.Capability
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany

/**
 * ObjectBox entity behind Capability; products are the products whose capabilities list holds it.
 */
@Keep
@Entity
class ObjectBoxCapability(
    @Index
    override var name: String = "",
    override var value: Boolean = false,
    override var defaultValue: Boolean = false,
    @Id
    var dbId: Long = 0
) : Capability {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    @Backlink(to = "capabilities")
    lateinit var products: ToMany<ObjectBoxProduct>

    init {
        products = ToMany(this, ObjectBoxCapability_.products)
    }

    /**
     * Equal to any Capability with the same name and values; dbId and products are left out.
     */
    override fun equals(other: Any?) = when (other) {
        is Capability -> name == other.name && value == other.value && defaultValue == other.defaultValue
        else -> false
    }

    override fun hashCode() = ObjectsCompat.hash(name, value, defaultValue)
}
