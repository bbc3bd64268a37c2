/*
 * Stores an archetype group as an ObjectBox entity, with the code list kept in one string column
 * through StringListConverter. Equality and hashing use the interface values plus viewType but
 * never dbId, so copies with different database keys still match.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.core.util.ObjectsCompat
import com.pelsaza.android.data.table.ArchetypeGroup
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ObjectBoxArchetypeGroup(
    override var id: Long = -1,
    override var displayName: String? = null,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    override var archetypeCodes: List<String> = emptyList(),
    override var code: String = "",
    @Id var dbId: Long = 0
) : ArchetypeGroup {

    override fun equals(other: Any?): Boolean {
        // Accepts any ArchetypeGroup implementation, not only this class, and compares the same
        // five values that hashCode uses.
        if (other is ArchetypeGroup) {
            return id == other.id &&
                displayName == other.displayName &&
                archetypeCodes == other.archetypeCodes &&
                code == other.code &&
                viewType == other.viewType
        }
        return false
    }

    override val viewType: Int
        get() = 0

    /**
     * Hashes exactly the values equals compares, so equal groups hash alike.
     */
    override fun hashCode(): Int =
        ObjectsCompat.hash(id, displayName, archetypeCodes, code, viewType)
}
