/*
 * A song with an id and name plus two media assets.
 */
package com.pelsaza.android.data.table

interface Song {
    val id: Int
    val name: String
    val audioAsset: MediaAsset
    val fwAsset: MediaAsset
}
