package com.garnoto.tile.trustedplace.endpoints

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.TrustedPlace

/**
 * The keys trusted_place_uuid and user_uuid map to id and userUuid. A missing address becomes ""
 * and a missing radius becomes 0f.
 * A null or missing label becomes "", as ObjectBoxTrustedPlace stores it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TrustedPlaceResult(
    @Json(name = "trusted_place_uuid")
    override val id: String,
    @Json(name = "user_uuid")
    override val userUuid: String,
    override val address: String = "",
    override val label: String,
    override val type: String,
    override val latitude: Double,
    override val longitude: Double,
    override val radius: Float = 0f
) : TrustedPlace
