/*
 * Holds the honeypot id strings for Moshi's generated adapter; equality, hashing and text form
 * depend only on the list.
 */
package com.garnoto.tile.honeypot

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoneypotIds(
    val list: List<@JvmSuppressWildcards String>
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is HoneypotIds && list == other.list)
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "HoneypotIds(list=$list)"
    }
}
