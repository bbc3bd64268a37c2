/*
 * Photo URL plus visibility flag; defaults give empty URL, hidden.
 */
package com.pelsaza.android.ar

data class TilePhotoData(
    val url: String = "",
    val showPhoto: Boolean = false
)
