/*
 * Carries an email and phone under the same snake_case keys as OwnerContactResult, plus an
 * optional message that defaults to null.
 */
package com.garnoto.tile.universalcontact.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversalContact(
    @SerializedName("universal_contact_email")
    val email: String,
    @SerializedName("universal_contact_phone")
    val phone: String,
    val message: String? = null
)
