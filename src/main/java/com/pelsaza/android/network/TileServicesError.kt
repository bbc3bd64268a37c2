/*
 * IOException carrying an optional numeric code, with value equality over the message, the code
 * and the cause.
 */
package com.pelsaza.android.network

import java.io.IOException

class TileServicesError(msg: String, val code: Int?, t: Throwable) : IOException(msg, t) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileServicesError) return false

        // Messages and causes are compared with ==, so two errors match only when their causes are
        // also equal.
        if (message != other.message) return false
        if (code != other.code) return false
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // A null code adds 0 to the hash.
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + cause.hashCode()
        return result
    }

    override fun toString(): String {
        return "TileServicesError(msg=$message, code=$code, t=$cause)"
    }
}
