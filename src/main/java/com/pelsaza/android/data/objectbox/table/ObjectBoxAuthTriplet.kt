/*
 * ObjectBox entity holding a tile's authentication triplet; the id default of 0 lets ObjectBox
 * assign the key on put.
 */
package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.AuthTriplet
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
data class ObjectBoxAuthTriplet(
    override var tileId: String,
    override var randA: String?,
    override var randT: String?,
    override var sresT: String?,
    @Id var id: Long = 0
) : AuthTriplet
