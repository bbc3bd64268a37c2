/*
 * Pairs screen and source names, both defaulting to empty strings. @JvmOverloads gives Java
 * callers zero-, one- and two-argument constructors.
 */
package com.garnoto.tile.lir

import androidx.annotation.Keep

@Keep
data class LirDcsData @JvmOverloads constructor(
    val screen: String = "",
    val source: String = ""
) {
    companion object
}
