/*
 * Gson-mapped server response for a user–node relation, mapping its snake_case JSON keys onto the
 * UserNodeRelation properties.
 */
package com.garnoto.tile.tiles.truewireless.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.UserNodeRelation

@Keep
data class UserNodeRelationResponse(
    override val id: String,

    @SerializedName("node_id")
    override val nodeId: String,

    @SerializedName("user_id")
    override val userId: String,

    @SerializedName("other_user_id")
    override val otherUserId: String,

    @SerializedName("mode")
    val modeString: String,

    @SerializedName("last_modified_timestamp")
    override val lastModifiedTimestamp: Long
) : UserNodeRelation {

    /**
     * Derived on every read by passing the raw JSON string to Mode.from; the parsed value is not
     * stored.
     */
    override val mode: UserNodeRelation.Mode
        get() {
            return UserNodeRelation.Mode.from(modeString)
        }
}
