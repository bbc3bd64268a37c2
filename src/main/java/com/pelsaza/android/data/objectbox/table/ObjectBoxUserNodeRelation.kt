package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.UserNodeRelation
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

/**
 * ObjectBox entity behind UserNodeRelation; the mode is stored by name.
 */
@Keep
@Entity
data class ObjectBoxUserNodeRelation(
    @Unique
    @Index
    override var id: String = "",
    override var nodeId: String = "",
    override var userId: String = "",
    override var otherUserId: String = "",
    @Convert(converter = UserNodeRelationModeConverter::class, dbType = String::class)
    override var mode: UserNodeRelation.Mode = UserNodeRelation.Mode.UNKNOWN,
    override var lastModifiedTimestamp: Long = 0,
    @Id
    var dbId: Long = 0
) : UserNodeRelation
