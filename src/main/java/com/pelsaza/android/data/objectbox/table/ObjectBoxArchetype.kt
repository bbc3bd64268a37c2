/*
 * Stores an archetype's code, texts, tags and view type as columns, and its icon as a to-one
 * relation. Tags pass through StringListConverter as a JSON array. viewType defaults to
 * SuperArchetype.VIEW_TYPE_SINGLE.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.MediaResource
import com.pelsaza.android.data.table.SuperArchetype
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity behind Archetype; the icon is a relation to its media resource.
 */
@Keep
@Entity
class ObjectBoxArchetype(
    override var code: String = "",
    override var displayName: String? = null,
    override var description: String? = null,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    override var tags: List<String> = emptyList(),
    @Id
    var dbId: Long = 0,
    override var viewType: Int = SuperArchetype.VIEW_TYPE_SINGLE
) : Archetype {

    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    /**
     * Assigned in init, so it exists before the icon getter or equals first uses it.
     */
    lateinit var iconToOne: ToOne<ObjectBoxMediaResource>

    init {
        iconToOne = ToOne(this, ObjectBoxArchetype_.iconToOne)
    }

    /**
     * Reads the relation's target on each access, so comparing or hashing an archetype may load
     * its icon.
     */
    override val icon: MediaResource?
        get() = iconToOne.target

    /**
     * Equal to any Archetype with the same fields; dbId is left out.
     */
    override fun equals(other: Any?) = when (other) {
        is Archetype -> code == other.code && displayName == other.displayName &&
            description == other.description && tags == other.tags &&
            viewType == other.viewType && icon == other.icon
        else -> false
    }

    /**
     * Hashes exactly the fields equals compares, leaving out dbId, so archetypes that are equal
     * also hash alike.
     */
    override fun hashCode() = ObjectsCompat.hash(code, displayName, description, tags, viewType, icon)
}
