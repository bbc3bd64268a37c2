/*
 * Gson-mapped user record: @SerializedName maps the snake_case JSON keys onto User's properties,
 * and @Keep guards the class during code shrinking.
 */
package com.garnoto.tile.tiles.truewireless.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.User

@Keep
data class UserResponse(
    override val id: String,

    override val email: String,

    @SerializedName("full_name")
    override val fullName: String,

    @SerializedName("image_url")
    override val imageUrl: String,

    @SerializedName("last_modified_timestamp")
    override val lastModifiedTimestamp: Long
) : User
