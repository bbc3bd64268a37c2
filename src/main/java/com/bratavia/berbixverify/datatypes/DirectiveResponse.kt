package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonClass

/**
 * A directive with the id that submit and fetch requests name.
 */
@JsonClass(generateAdapter = true)
data class DirectiveResponse(
    val id: Long?,
    val directive: Directive?
)
