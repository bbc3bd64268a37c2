/*
 * Response body of the trusted-place list request, holding every returned place.
 */
package com.garnoto.tile.trustedplace.endpoints

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetTrustedPlaceResourceResponse(
    val result: List<TrustedPlaceResult>
)
