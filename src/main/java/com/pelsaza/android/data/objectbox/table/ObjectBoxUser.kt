package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.User
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

/**
 * ObjectBox entity behind User; id is the user's uuid and unique.
 */
@Keep
@Entity
data class ObjectBoxUser(
    @Unique
    @Index
    override var id: String = "",
    override var email: String = "",
    override var fullName: String = "",
    override var imageUrl: String = "",
    override var lastModifiedTimestamp: Long = 0,
    @Id
    var dbId: Long = 0
) : User
