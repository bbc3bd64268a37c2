/*
 * Stores a minor line as an ObjectBox entity, with productGroupCode indexed for lookups.
 */
package com.pelsaza.android.data.objectbox.table

import com.pelsaza.android.data.table.MinorLine
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

@Entity
class ObjectBoxMinorLine(
    @Index override var productGroupCode: String = "",
    override var lastModifiedTimestamp: Long = 0,
    override var quantity: Int = 0,
    @Id var id: Long = 0,
) : MinorLine
