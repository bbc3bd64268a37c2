/*
 * Stores one location fix as an ObjectBox entity, with nullable fields for the optional altitude,
 * speed and course readings, and exposes the batch updates whose locationToOne points at it.
 */
package com.pelsaza.android.data.objectbox.table

import io.objectbox.BoxStore
import com.pelsaza.android.data.table.BatchLocation
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class ObjectBoxBatchLocation(
    override var timestamp: Long = 0,
    override var latitude: Double = 0.0,
    override var longitude: Double = 0.0,
    override var horizontalAccuracy: Float = 0f,
    override var altitude: Float? = null,
    override var verticalAccuracy: Float? = null,
    override var speed: Float? = null,
    override var speedAccuracy: Float? = null,
    override var course: Float? = null,
    override var courseAccuracy: Float? = null,
    @Id
    var dbId: Long = 0
) : BatchLocation {

    /**
     * Set by ObjectBox when the entity is put or read, so its relations can load their targets.
     */
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null
    @Backlink(to = "locationToOne")
    lateinit var batchUpdates: ToMany<ObjectBoxBatchUpdate>

    init {
        // Created in init so every instance, including ones ObjectBox reads, has this relation
        // set.
        batchUpdates = ToMany(this, ObjectBoxBatchLocation_.batchUpdates)
    }

    /**
     * Gives the generated key as text, so it reads "0" until ObjectBox assigns an id on put.
     */
    override val id: String
        get() = "$dbId"
}
