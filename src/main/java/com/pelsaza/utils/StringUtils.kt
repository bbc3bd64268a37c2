package com.pelsaza.utils

import org.json.JSONObject

/**
 * String helpers for values that go into analytics events and link parameters.
 */
object StringUtils {

    /** The value's text; null and JSONObject.NULL give "". */
    @JvmStatic
    fun asString(value: Any?): String =
        if (value == null || value == JSONObject.NULL) "" else value.toString()

    /** Never null: null gives "", other text is trimmed. */
    @JvmStatic
    fun sanitize(value: String?): String = value?.trim().orEmpty()

    /** Never empty: null or empty text gives "null", as the garnoto StringUtils.toStringOrNull does. */
    @JvmStatic
    fun toNonEmptyString(value: String?): String = if (value.isNullOrEmpty()) "null" else value

    /** lower_underscore text as UpperCamel ("feature_name" gives "FeatureName"); null stays null. */
    @JvmStatic
    fun fromLowerUnderscore(value: String?): String? =
        value?.split('_')?.joinToString("") { it.replaceFirstChar { c -> c.uppercaseChar() } }
}
