/*
 * Sealed exception family; NearbyApiNotAvailable passes msg, default empty, as its message.
 */
package com.pelsaza.android.ar

sealed class TileFindException(message: String? = "", cause: Throwable? = null) : Exception(message, cause) {
    data class NearbyApiNotAvailable(
        val msg: String? = ""
    ) : TileFindException(msg)
}
