/*
 * Wraps an app id as a value whose JSON form, equality, hash and string all derive from that
 * single id.
 */
package com.pelsaza.android.analytics.dcs

import org.json.JSONObject

/**
 * DCS session information, serialized to JSON.
 */
internal class DcsSessions(internal val appId: Long) {

    /**
     * Each call builds a new object holding only the "app" key.
     */
    internal fun toJson(): JSONObject = JSONObject().apply {
        put("app", appId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DcsSessions && appId == other.appId
    }

    override fun hashCode() = appId.hashCode()

    override fun toString() = "DcsSessions(app=$appId)"
}
